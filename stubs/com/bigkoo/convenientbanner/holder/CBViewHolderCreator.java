// Replacement for the ConvenientBanner library: gives a new page Holder for each page shown.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}

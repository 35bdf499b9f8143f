/*
 * Static entry points that each build a fresh request object, copy the arguments into its public
 * fields, attach the listener and call send, so callers never handle the request classes directly.
 * The methods return nothing, and results arrive only through the listener. Each listener's type
 * matches what that request's httpResponse produces, for example a list of Message for
 * requestMessageCustomBet and JSON text for the send and upload calls.
 */
package com.tt.yanzhum.imhttp;

import com.tt.yanzhum.home_ui.bean.Target;
import com.tt.yanzhum.home_ui.bean.UpDateBean;
import com.tt.yanzhum.my_ui.bean.Message;

import java.io.File;
import java.util.List;

public class HttpUtils {

    public static void requestUpDate(int appNowEditionNum,String channelCode,HttpResponseListener<UpDateBean> reponseListener){
        HttpAppEdition httpAppEdition = new HttpAppEdition();
        // The listener is set before send because the reply callbacks read this field.
        httpAppEdition.reponseListener = reponseListener;
        httpAppEdition.channelCode = channelCode;
        httpAppEdition.appNowEditionNum = appNowEditionNum;
        // appNowEditionNum and channelCode end up in the GET query string.
        httpAppEdition.send();
    }

    public static void requestPostTarget(String source,String token,HttpResponseListener<List<Target>> reponseListener){
        HttpTargerMessageBet targerMessageBet = new HttpTargerMessageBet();
        targerMessageBet.source = source;
        targerMessageBet.token = token;
        targerMessageBet.reponseListener = reponseListener;
        // source and token are sent in the JSON body.
        targerMessageBet.send();
    }

    /**
     * The listener receives the reply data as JSON text, not a typed object; type is sent as an
     * int.
     */
    public static void requestSendCustomerMessage(String addresser,String token,String addressee,String information,int type,HttpResponseListener<String> reponseListener){
        HttpMessageSendCustom httpMessageSendCustom = new HttpMessageSendCustom();
        httpMessageSendCustom.addressee = addressee;
        httpMessageSendCustom.token = token;
        httpMessageSendCustom.addresser = addresser;
        httpMessageSendCustom.type = type;
        httpMessageSendCustom.information = information;
        httpMessageSendCustom.reponseListener = reponseListener;
        httpMessageSendCustom.send();

    }

    /**
     * mobile and deviceToken go into the query string unencoded.
     */
    public static void requestSendDeviceToken(String mobile,String deviceToken,HttpResponseListener<String> reponseListener){
        HttpMessageSendCustoms messageSendCustoms = new HttpMessageSendCustoms();
        messageSendCustoms.mobile = mobile;
        messageSendCustoms.deviceToken = deviceToken;
        messageSendCustoms.reponseListener = reponseListener;
        messageSendCustoms.send();
    }

    /**
     * The argument order differs from the body's field order, so callers must pass pageSize,
     * addresser, msgId, orderBy, token and addressee in exactly this sequence.
     */
    public static void requestMessageCustomBet(int pageSize,String addresser,int msgId,String orderBy,String token,String addressee,HttpResponseListener<List<Message>> reponseListener){
        HttpGetCustomMessageBet httpGetCustomMessageBet = new HttpGetCustomMessageBet();
        httpGetCustomMessageBet.pageSize = pageSize;
        httpGetCustomMessageBet.addressee = addressee;
        httpGetCustomMessageBet.msgId = msgId;
        httpGetCustomMessageBet.addresser = addresser;
        httpGetCustomMessageBet.orderBy = orderBy;
        httpGetCustomMessageBet.token = token;
        httpGetCustomMessageBet.reponseListener = reponseListener;
        httpGetCustomMessageBet.send();
    }

    /**
     * The file goes as a form parameter under the key file, and the listener gets the reply data
     * as JSON text.
     */
    public static void requestPhoto(File file,HttpResponseListener<String> reponseListener){
        HttpPostPhoto httpPostPhoto = new HttpPostPhoto();
        httpPostPhoto.file = file;
        httpPostPhoto.reponseListener = reponseListener;
        httpPostPhoto.send();
    }

}

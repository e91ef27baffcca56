/*
 * Serializable data holder pairing a command string with a message and a room id; the class
 * constants give the known command values.
 */
package com.tencent.trtcvoiceroom.model.impl.base;

import java.io.Serializable;

public class TXInviteData implements Serializable {

    public static final String CMD_1v1_CALL             = "1v1_call";
    
    public static final String CMD_1v1_CALL2 = "1v1_call2";

    //网络检测
    public static final String CMD_NETWORK_CHECK        = "net_diagnosis";
    //上传日志
    public static final String CMD_UPLOAD_REQUEST       = "log_upload";

    /**
     * Expected to hold one of the CMD_ constants above.
     */
    public String command;
    public String message;

    public String roomId;
    
   }

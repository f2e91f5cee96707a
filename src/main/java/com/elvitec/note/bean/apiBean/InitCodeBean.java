/*
 * Holds the user's own code and partner codes from the init code call. The static helpers read the
 * copy stored by ListDataSave in the START_SP_NAME preference file under START_SP_KEY and return
 * its code or partner list.
 */
package com.elvitec.note.bean.apiBean;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.elvitec.note.MainApplication;
import com.elvitec.note.biz.contant.Constant;
import com.elvitec.note.utils.sp.ListDataSave;

import java.util.ArrayList;
import java.util.List;

public class InitCodeBean {

    @SerializedName("code")
    private String code;

    @SerializedName("other_code")
    private List<String> otherCode;

    /**
     * Without a SerializedName, Gson reads and writes this field under its own name, idToken.
     */
    public String idToken;

    public InitCodeBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getOtherCode() {
        return otherCode;
    }

    public void setOtherCode(List<String> otherCode) {
        this.otherCode = otherCode;
    }

    /**
     * True only for a non-null, non-empty code, so an empty string from the server counts as
     * failure.
     */
    public boolean initSuccess(){
        return getCode()!=null&&!getCode().isEmpty();
    }

    /**
     * Requires otherCode to be set; a response without other_code leaves it null.
     */
    public boolean hasPartner() {
        return !getOtherCode().isEmpty();
    }

    public static final String NO_LOGIN = "no_login";

    public static String getMyCodePin(Context context) {
        // A null context falls back to the application context, so callers without one can still
        // read the stored bean.
        context = context == null ? MainApplication.getContext() : context;
        ListDataSave sp = new ListDataSave(context, Constant.START_SP_NAME);
        InitCodeBean bean = sp.getBean(Constant.START_SP_KEY, InitCodeBean.class);
        // With nothing stored this returns NO_LOGIN instead of null, but a stored bean whose code
        // is null still returns null.
        if (bean == null) return NO_LOGIN;
        return bean.getCode();
    }
    public static List<String> getOtherCodePin(Context context){
        context = context == null ? MainApplication.getContext() : context;
        ListDataSave sp = new ListDataSave(context, Constant.START_SP_NAME);
        InitCodeBean bean = sp.getBean(Constant.START_SP_KEY, InitCodeBean.class);
        // With nothing stored this returns an empty list, but a stored bean that lacked other_code
        // still returns null.
        if (bean == null) return new ArrayList<>();
        return bean.getOtherCode();
    }
}

/*
 * Gson models for the friend list and for a single user, with static helpers that cache both in
 * local storage for each account. Every storage key appends InitCodeBean.getMyCodePin, so cached
 * friends and the cached profile belong to whichever pin is current at the time of the call. After
 * the pin changes, earlier data stays stored but these helpers no longer reach it. The friend list
 * and the profile use separate store names.
 */
package com.elvitec.note.bean;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.elvitec.note.MainApplication;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.utils.sp.ListDataSave;

import java.util.ArrayList;
import java.util.List;

public class UserModels {

    /**
     * Filled from the JSON key list and stays null if that key is absent.
     */
    @SerializedName("list")
    private List<UserModel> models;

    public List<UserModel> getModels() {
        return models;
    }

    public void setModels(List<UserModel> models) {
        this.models = models;
    }

    /**
     * Falls back to the application context when the argument is null.
     */
    public static void setLocalModels(Context context, List<UserModel> list) {
        if (context == null) {
            context = MainApplication.getContext();
        }
        ListDataSave dataSave = new ListDataSave(context, "friend_list_name");
        dataSave.setDataList("friend_list_key"+ InitCodeBean.getMyCodePin(context), list);
    }
    /**
     * Reads the store and key that setLocalModels writes for the current pin, and returns a new
     * empty ArrayList when nothing is found.
     */
    public static List<UserModel> getLocalModels(Context context) {
        if (context == null) {
            context = MainApplication.getContext();
        }
        ListDataSave dataSave = new ListDataSave(context, "friend_list_name");
        List<UserModel> m = dataSave.getDataList("friend_list_key"+InitCodeBean.getMyCodePin(context), UserModel.class);
        return m == null ? new ArrayList<>() : m;
    }

    /**
     * Wrapper for a reply that carries one user under the key model.
     */
    public static class AddUserModel {
        @SerializedName("model")
        private UserModel model;

        public UserModel getModel() {
            return model;
        }

        public void setModel(UserModel model) {
            this.model = model;
        }
    }
    public static class UserModel {

        @SerializedName("name")
        private String name;
        @SerializedName("photo_url")
        private String photoUrl;
        @SerializedName("code")
        private String code;

        /**
         * No-argument constructor that Gson can use when it creates instances.
         */
        public UserModel(){}

        public UserModel(String userName, String photoUrl, String code) {
            this.name = userName;
            this.photoUrl = photoUrl;
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Always uses the application context and stores under user_model_key plus the current
         * pin; for example, pin 1234 gives user_model_key1234. BaseActivity.initUserProfile calls
         * this for each profile it fetches.
         */
        public static void saveUserModel(UserModel o){
            Context context = MainApplication.getContext();
            String key = InitCodeBean.getMyCodePin(context);
            ListDataSave dataSave = new ListDataSave(context, "user_model_name");
            dataSave.setDataObject("user_model_key" + key, o);
        }

        /**
         * Reads the key that saveUserModel writes, so it finds only a profile saved under the same
         * pin.
         */
        public static UserModel getUserModel() {
            Context context = MainApplication.getContext();
            String key = InitCodeBean.getMyCodePin(context);
            ListDataSave dataSave = new ListDataSave(context, "user_model_name");
            return dataSave.getBean("user_model_key"+key, UserModel.class);
        }

        @Override
        public String toString() {
            return "UserModel{" +
                    "name='" + name + '\'' +
                    ", photoUrl='" + photoUrl + '\'' +
                    ", code='" + code + '\'' +
                    '}';
        }
    }
}

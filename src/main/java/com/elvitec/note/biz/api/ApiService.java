/*
 * Retrofit interface for the note backend: each method POSTs to a relative path from Constant and
 * returns an RxJava Observable of a ResponseBean-wrapped result. Nothing is sent until the
 * Observable is subscribed. Most calls pass the user's id token in the Authorization header;
 * getLastRecord sends none. Bodies are either raw OkHttp RequestBody objects built by callers or a
 * Gson-serialized PinCodeStringListBean. The paths resolve against the base URL of the Retrofit
 * instance that creates this service.
 */
package com.elvitec.note.biz.api;

import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.bean.RecordModels;
import com.elvitec.note.bean.ResponseBean;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.bean.apiBean.BindCodeBean;
import com.elvitec.note.bean.apiBean.FCMBean;
import com.elvitec.note.bean.apiBean.GetLastNoteBean;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.bean.request.PinCodeStringListBean;
import com.elvitec.note.biz.contant.Constant;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiService {



    //get init code
    @POST(Constant.initCode)
    Observable<ResponseBean<InitCodeBean>> initCode(@Header(Constant.HEADER) String idToken);

    //bind
    @POST(Constant.bindCode)
    Observable<ResponseBean<BindCodeBean>> bindCode(@Header(Constant.HEADER) String idToken, @Body RequestBody bean);

    //unbind
    @POST(Constant.channelUnbindCode)
    Observable<ResponseBean<UserModels.UserModel>> channelUnbindCode(@Header(Constant.HEADER) String idToken , @Body RequestBody bean);

    /**
     * Fetches records for the codes in the body, which Gson sends as {"code": [...]}.
     */
    @POST(Constant.noteList)
    Observable<ResponseBean<RecordModels>> getNoteRecordList(@Header(Constant.HEADER) String idToken, @Body PinCodeStringListBean codes);

    @POST(Constant.uploadRecord)
    Observable<ResponseBean<RecordModel>> uploadNoteRecord(@Header(Constant.HEADER) String idToken, @Body RequestBody record);

    /**
     * This is the only call with no Authorization header; callers put everything it needs into the
     * raw body.
     */
    @POST(Constant.lastRecord)
    Observable<ResponseBean<GetLastNoteBean>> getLastRecord(@Body RequestBody kwargs);

    @POST(Constant.getUserProfile)
    Observable<ResponseBean<UserModels.AddUserModel>> getUserProfile(@Header(Constant.HEADER) String idToken);

    @POST(Constant.friendList)
    Observable<ResponseBean<UserModels>> friendList(@Header(Constant.HEADER) String idToken);

    /**
     * An Object result type means Gson leaves the payload as generic maps, lists or primitives.
     */
    @POST(Constant.updatePhoto)
    Observable<ResponseBean<Object>> updatePhoto(@Header(Constant.HEADER) String idToken, @Body RequestBody kwargs);

    @POST(Constant.updateName)
    Observable<ResponseBean<Object>> updateName(@Header(Constant.HEADER) String idToken, @Body RequestBody kwargs);

    @POST(Constant.channelBindCode)
    Observable<ResponseBean<UserModels.AddUserModel>> channelBindCode(@Header(Constant.HEADER) String idToken, @Body RequestBody kwargs);

    /**
     * Both FCM token calls return FCMBean, which has no fields, so only the ResponseBean wrapper
     * carries data.
     */
    @POST(Constant.updateToken)
    Observable<ResponseBean<FCMBean>> updateFCMToken(@Header(Constant.HEADER) String idToken, @Body RequestBody bean);

    @POST(Constant.deleteToken)
    Observable<ResponseBean<FCMBean>> deleteFCMToken(@Header(Constant.HEADER) String idToken, @Body RequestBody bean);

    @POST(Constant.removeRecord)
    Observable<ResponseBean<RecordModel>> deleteNoteRecord(@Header(Constant.HEADER) String idToken, @Body RequestBody record);
}

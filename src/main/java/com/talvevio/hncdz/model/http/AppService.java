/*
 * Declares every server call as a Retrofit method; DataManager turns the interface into a working
 * implementation. Each call returns an RxJava Flowable, so nothing is sent until it is subscribed,
 * and each new subscription sends the request again. Calls with parameters post form fields, while
 * calls without any drop @FormUrlEncoded, because Retrofit rejects a form-encoded method that has
 * no field. Charging runs from a pile code through codeExchange, check, start, list and stop, then
 * score, with each step's bean carrying the ids the next step takes.
 */
package com.talvevio.hncdz.model.http;

import com.talvevio.hncdz.model.bean.AddressBean;
import com.talvevio.hncdz.model.bean.ChargeCheckBean;
import com.talvevio.hncdz.model.bean.ChargeInfoBean;
import com.talvevio.hncdz.model.bean.FileUUID;
import com.talvevio.hncdz.model.bean.InputCodeExchangeInfoBean;
import com.talvevio.hncdz.model.bean.MoneyRechargeBean;
import com.talvevio.hncdz.model.bean.PileStub;
import com.talvevio.hncdz.model.bean.StartChargeBean;
import com.talvevio.hncdz.model.bean.SystemInfoBean;
import com.talvevio.hncdz.model.bean.UserInfoBean;

import java.util.List;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server API (form posts under Constants.getApiUrl(); the session goes in the "token" header).
 */
public interface AppService {

    /**
     * The returned bean includes verify, the session token field.
     */
    @FormUrlEncoded
    @POST("user/login")
    Flowable<UserInfoBean> login(@Field("account") String account, @Field("password") String password);

    /**
     * Its result type is the one DataManager.setSystemInfo holds.
     */
    @POST("system/info")
    Flowable<SystemInfoBean> systemInfo();

    @FormUrlEncoded
    @POST("user/info")
    Flowable<UserInfoBean> getUserInfo(@Field("userId") String userId);

    /**
     * Retrofit leaves a null field out of the form, so a field can be passed as null and is then
     * not sent.
     */
    @FormUrlEncoded
    @POST("user/modify")
    Flowable<UserInfoBean> modify(@Field("id") String id, @Field("headImg") String headImg,
                                  @Field("name") String name, @Field("birthday") String birthday);

    @POST("file/upload")
    Flowable<FileUUID> upload(@Body RequestBody multipartBody);

    /**
     * Posts neither powerLow nor powerHigh. In all four list calls lat and lng are always posted,
     * even as 0.0, while a null city, keywords, gisType or operatorId is dropped.
     */
    @FormUrlEncoded
    @POST("stub/listAll")
    Flowable<List<PileStub>> stubListAll(@Field("city") String city, @Field("orderType") int orderType,
                                         @Field("keywords") String keywords, @Field("hasGun") int hasGun,
                                         @Field("parkingFree") int parkingFree, @Field("serviceAllTime") int serviceAllTime,
                                         @Field("gisType") String gisType, @Field("lat") double lat,
                                         @Field("lng") double lng, @Field("operatorId") String operatorId);

    /**
     * Posts only the upper bound, powerHigh.
     */
    @FormUrlEncoded
    @POST("stub/listLow")
    Flowable<List<PileStub>> stubListLow(@Field("city") String city, @Field("orderType") int orderType,
                                         @Field("keywords") String keywords, @Field("hasGun") int hasGun,
                                         @Field("powerHigh") int powerHigh,
                                         @Field("parkingFree") int parkingFree, @Field("serviceAllTime") int serviceAllTime,
                                         @Field("gisType") String gisType, @Field("lat") double lat,
                                         @Field("lng") double lng, @Field("operatorId") String operatorId);

    /**
     * Posts both powerLow and powerHigh.
     */
    @FormUrlEncoded
    @POST("stub/list")
    Flowable<List<PileStub>> stubList(@Field("city") String city, @Field("orderType") int orderType,
                                      @Field("keywords") String keywords, @Field("hasGun") int hasGun,
                                      @Field("powerLow") int powerLow, @Field("powerHigh") int powerHigh,
                                      @Field("parkingFree") int parkingFree, @Field("serviceAllTime") int serviceAllTime,
                                      @Field("gisType") String gisType, @Field("lat") double lat,
                                      @Field("lng") double lng, @Field("operatorId") String operatorId);

    /**
     * Posts only the lower bound, powerLow.
     */
    @FormUrlEncoded
    @POST("stub/listHigh")
    Flowable<List<PileStub>> stubListHigh(@Field("city") String city, @Field("orderType") int orderType,
                                          @Field("keywords") String keywords, @Field("hasGun") int hasGun,
                                          @Field("powerLow") int powerLow,
                                          @Field("parkingFree") int parkingFree, @Field("serviceAllTime") int serviceAllTime,
                                          @Field("gisType") String gisType, @Field("lat") double lat,
                                          @Field("lng") double lng, @Field("operatorId") String operatorId);

    /**
     * Sends no fields; the only per-user data in the request is the token header added by
     * DataManager's interceptor.
     */
    @POST("address/list")
    Flowable<List<AddressBean>> findUserAddressList();

    @FormUrlEncoded
    @POST("address/delete")
    Flowable<String> deleteAddress(@Field("addressId") String addressId);

    @FormUrlEncoded
    @POST("address/setDefault")
    Flowable<String> updateDefaultAddress(@Field("addressId") String addressId);

    /**
     * Takes the same fields as updateUserAddressAddress; only the path differs.
     */
    @FormUrlEncoded
    @POST("address/save")
    Flowable<String> saveUserAddress(@Field("id") String id, @Field("province") String province,
                                     @Field("city") String city, @Field("area") String area,
                                     @Field("address") String address, @Field("name") String name,
                                     @Field("phone") String phone, @Field("isDefault") int isDefault);

    @FormUrlEncoded
    @POST("address/update")
    Flowable<String> updateUserAddressAddress(@Field("id") String id, @Field("province") String province,
                                              @Field("city") String city, @Field("area") String area,
                                              @Field("address") String address, @Field("name") String name,
                                              @Field("phone") String phone, @Field("isDefault") int isDefault);

    /**
     * The form field is named payPassword while the parameter is md5Password; the value is sent as
     * given, with no hashing here.
     */
    @FormUrlEncoded
    @POST("pay/validatePassword")
    Flowable<Integer> validatePayPassword(@Field("payPassword") String md5Password);

    @FormUrlEncoded
    @POST("pay/setPassword")
    Flowable<String> setUsePayPassword(@Field("payPassword") String payPassword, @Field("code") String code);

    @FormUrlEncoded
    @POST("pay/modifyPassword")
    Flowable<String> modifyPayPassword(@Field("oldPayPassword") String oldPayPassword,
                                       @Field("payPassword") String payPassword);

    @FormUrlEncoded
    @POST("sms/code")
    Flowable<String> getSecurityCode(@Field("phone") String phone);

    /**
     * Returns a list of matches, each carrying the hlhtUri that chargeCheck takes.
     */
    @FormUrlEncoded
    @POST("charge/codeExchange")
    Flowable<List<InputCodeExchangeInfoBean>> inputCodeExchange(@Field("inputCode") String inputCode);

    @FormUrlEncoded
    @POST("charge/check")
    Flowable<ChargeCheckBean> chargeCheck(@Field("hlhtUri") String hlhtUri);

    /**
     * The three values are the ones the ChargeCheckBean from the check step carries.
     */
    @FormUrlEncoded
    @POST("charge/start")
    Flowable<StartChargeBean> startCharge(@Field("hlhtUri") String hlhtUri, @Field("chargeId") String chargeId,
                                          @Field("rechargeId") String rechargeId);

    @POST("charge/list")
    Flowable<List<ChargeInfoBean>> chargingList();

    @FormUrlEncoded
    @POST("charge/stop")
    Flowable<StartChargeBean> stopCharge(@Field("chargeId") String chargeId);

    @POST("charge/preCheck")
    Flowable<String> preChargeCheck();

    /**
     * chargeScore is a boxed Integer so it can be null, in which case Retrofit leaves it out of
     * the form.
     */
    @FormUrlEncoded
    @POST("charge/score")
    Flowable<String> chargeScore(@Field("chargeId") String chargeId, @Field("chargeScore") Integer chargeScore,
                                 @Field("chargeScoreInfo") String chargeScoreInfo,
                                 @Field("chargeScoreImgUuid") String chargeScoreImgUuid);

    /**
     * The resulting order type is the one DataManager.setRechargeOrder holds; payType and useType
     * are int codes.
     */
    @FormUrlEncoded
    @POST("recharge/order")
    Flowable<MoneyRechargeBean> moneyRecharge(@Field("price") String price, @Field("payType") int payType,
                                              @Field("destiAccount") String destiAccount, @Field("useType") int useType,
                                              @Field("refundToStarAccount") int refundToStarAccount);

    /**
     * orderId and tradeNo line up with the id and tradeNo fields of MoneyRechargeBean; status is
     * sent as text.
     */
    @FormUrlEncoded
    @POST("recharge/update")
    Flowable<String> payOrderUpdate(@Field("orderId") String orderId, @Field("account") String account,
                                    @Field("tradeNo") String tradeNo, @Field("status") String status);
}

/*
 * Declares the backend calls as Retrofit methods; Retrofit generates the implementation, and every
 * method takes its endpoint through @Url instead of a fixed path. Form calls encode each map entry
 * as one field, and multipart calls send text parts plus one or more files. A returned Call sends
 * nothing until execute or enqueue is called, and each Call runs only once, so a retry needs
 * clone.
 */
package com.brinora.data.api;

import com.brinora.data.model.AstroMatchParser;
import com.brinora.data.model.BmLoginModel;
import com.brinora.data.model.ChatEIResponseModel;
import com.brinora.data.model.CommonParser;
import com.brinora.data.model.CommunicationModel;
import com.brinora.data.model.EI_PM_OperationModel;
import com.brinora.data.model.EditEmailModel;
import com.brinora.data.model.EditprofileSaveModel;
import com.brinora.data.model.ExploreServiceModel;
import com.brinora.data.model.GalleryModel;
import com.brinora.data.model.HoroscopeGenerationModel;
import com.brinora.data.model.HoroscopeModel;
import com.brinora.data.model.LoginModel;
import com.brinora.data.model.MemberShipDetailModel;
import com.brinora.data.model.MyChatModel;
import com.brinora.data.model.PaymentDoorstepModel;
import com.brinora.data.model.PhoneDetailModel;
import com.brinora.data.model.ProfileActionModel;
import com.brinora.data.model.ProfileInfoModel;
import com.brinora.data.model.ReportAbuseModel;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.data.model.WeddingServiceModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * The backend's requests: each is a form POST to the path UrlGenerator gives for its code, with the
 * fields WebServiceUrlParameters names; uploads are multipart POSTs. The reply is parsed into the
 * model the method names (String when the caller parses it itself).
 */
public interface ApiServices {

    /**
     * Keeps the reply as raw body text for callers that parse it themselves; a null key or value
     * in params makes Retrofit throw while building the request.
     */
    @FormUrlEncoded @POST
    Call<String> getStringData(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<LoginModel> getLogin(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The model-typed methods send the same kind of form POST; they differ only in the model the
     * reply body is converted to.
     */
    @FormUrlEncoded @POST
    Call<BmLoginModel> getList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<SearchResultsModel> getMatches(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<ProfileInfoModel> getProfileInfo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<ViewProfileModelNew> getViewProfileNew(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<CommunicationModel> getCommunicationProfiles(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<EditprofileSaveModel> doSaveEditProfile(@Url String url, @FieldMap Map<String, String> params);

    /**
     * General call for any endpoint whose reply fits the shared CommonParser model.
     */
    @FormUrlEncoded @POST
    Call<CommonParser> getCommonAPI(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<EI_PM_OperationModel> doSendInterest(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<ProfileActionModel> doShortlist(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<ReportAbuseModel> getReportAbuse(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<GalleryModel> getAllPhotos(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<PhoneDetailModel> getPhoneno(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<ChatEIResponseModel> getChatInterestStatus(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<MyChatModel> getMyChats(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<MemberShipDetailModel> getMemberShipDetails(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<EditEmailModel> doEmailChange(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<PaymentDoorstepModel> doDoorStepPayment(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Uses the same CommonParser model as getCommonAPI rather than a model of its own.
     */
    @FormUrlEncoded @POST
    Call<CommonParser> doGenerateAstro(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Same request shape as getAstroDetailsNew; the reply stays a String here but is parsed into
     * AstroMatchParser there.
     */
    @FormUrlEncoded @POST
    Call<String> getAstroDetails(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<AstroMatchParser> getAstroDetailsNew(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<HoroscopeModel> doGenerateHoroscope(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<HoroscopeGenerationModel> getHoroPrefill(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<WeddingServiceModel> getWeddingService(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<ExploreServiceModel> getExploreService(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded @POST
    Call<String> generatePayTMChecksum(@Url String url, @FieldMap Map<String, String> params);

    @Multipart @POST
    Call<String> uploadImageFile(@Url String url, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * Same as uploadImageFile, but every part in the list is added in list order; an empty list
     * sends only the map's parts.
     */
    @Multipart @POST
    Call<String> uploadImageFile1(@Url String url, @PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);
}

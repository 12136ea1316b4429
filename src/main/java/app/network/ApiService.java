/*
 * Declares the HTTP calls of a Retrofit client: token and transaction reports, an IP lookup, JSON
 * asset lists, image-processing uploads and a streamed download of any URL. Calls with a full URL
 * go to that host directly, while the relative "api/..." paths resolve against the base URL the
 * client is built with. Most methods return a Deferred, so the caller awaits the Response.
 * fetchUrl is a suspend function instead, which is why it takes a Continuation and returns Object.
 * AuthInterceptor adds a bearer token only to requests whose full URL contains the base_endpoint
 * string, and TimeoutInterceptor matches the enhance paths.
 */
package app.network;

import retrofit2.Response;

import kotlinx.coroutines.Deferred;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import kotlin.Unit;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import ixvelio.app.remove.data.BackgroundResponse;
import ixvelio.app.remove.data.RestyleEffectsResponse;
import ixvelio.app.remove.network.model.AnimeResponse;
import ixvelio.app.remove.network.model.AnimeVideoResponse;
import ixvelio.app.remove.network.model.EditorSticker;
import ixvelio.app.remove.network.model.EnhanceImageResponse;
import ixvelio.app.remove.network.model.EraseObjectResponseV5;
import ixvelio.app.remove.network.model.InpaintSdResponse;
import ixvelio.app.remove.network.model.IpInfoModel;
import ixvelio.app.remove.network.model.PassportMakerResponse;
import ixvelio.app.remove.network.model.RemoveBackgroundResponse;
import ixvelio.app.remove.network.model.RestorationResponse;
import ixvelio.app.remove.network.model.RestyleImageResponse;
import ixvelio.app.remove.network.model.ScanObjectResponse;
import ixvelio.app.remove.network.model.SkyMaskResponse;

public interface ApiService {

    /**
     * Sends device and install details as form fields. The Unit body means only the status and
     * headers of the Response matter. install_from_store is a boolean, which Retrofit sends in its
     * string form.
     */
    @FormUrlEncoded
    @POST("https://services.partner.example/api/apps/register_token.php")
    Deferred<Response<Unit>> registerToken(
            @Field("deviceID") String userId,
            @Field("token_id") String tokenId,
            @Field("code") String token,
            @Field("package") String packageName,
            @Field("os_version") String osVersion,
            @Field("version") String versionCode,
            @Field("phone_name") String phoneName,
            @Field("country") String countryCode,
            @Field("referrer") String referrer,
            @Field("install_from_store") boolean isGooglePlay
    );

    /**
     * Reports a purchase as form fields. current_time and extend are sent as decimal strings, and
     * signature is passed through exactly as the caller gives it.
     */
    @FormUrlEncoded
    @POST("https://services.partner.example/api/apps/transaction.php")
    Deferred<Response<Unit>> postTransaction(
            @Field("deviceID") String deviceId,
            @Field("os") String osType,
            @Field("sub_id") String subscriptionId,
            @Field("country") String countryCode,
            @Field("current_time") long currentTime,
            @Field("phone_name") String phoneName,
            @Field("os_version") String osVersion,
            @Field("version") String versionCode,
            @Field("extend") int extendTime,
            @Field("signature") String signature
    );

    @Streaming
    @GET
    Object fetchUrl(@Url String url, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The URL is absolute, so the client's base URL plays no part here.
     */
    @GET("https://ipinfo.io/json")
    Deferred<Response<IpInfoModel>> getIpInfo();

    @Multipart
    @POST("api/enhance/v2")
    Deferred<Response<EnhanceImageResponse>> enhanceImage(
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part optionParam,
            @Tag ProgressCallback callbackParam
    );

    /**
     * Takes the same parts as enhanceImage. Its path also contains "api/enhance/v2", so
     * TimeoutInterceptor lengthens this call too.
     */
    @Multipart
    @POST("api/enhance/v2/pro")
    Deferred<Response<EnhanceImageResponse>> enhanceImagePro(
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part optionParam,
            @Tag ProgressCallback callbackParam
    );

    @Multipart
    @POST("api/rmbg/v1")
    Deferred<Response<RemoveBackgroundResponse>> removeBackground(
            @Part MultipartBody.Part file
    );

    /**
     * The six parts are sent in parameter order, and each part carries the form name given to it
     * by whoever builds it.
     */
    @Multipart
    @POST("api/object_removal/v6/erase")
    Deferred<Response<EraseObjectResponseV5>> eraseObject(
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part objectParam,
            @Part MultipartBody.Part param3,
            @Part MultipartBody.Part param4,
            @Part MultipartBody.Part param5,
            @Part MultipartBody.Part param6
    );

    /**
     * lang goes in the query string, while the file and option travel as multipart parts of the
     * body.
     */
    @Multipart
    @POST("api/object_removal/v7/auto_suggest")
    Deferred<Response<ScanObjectResponse>> scanObjects(
            @Query("lang") String language,
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part optionParam
    );

    /**
     * The asset lists use absolute URLs on another host, so AuthInterceptor adds a token only if
     * such a URL contains base_endpoint.
     */
    @GET("https://assets.studio.example/restyle/styles.json")
    Deferred<Response<RestyleEffectsResponse>> getRestyleStyles();

    @GET("https://assets.studio.example/stickers/stickers.json")
    Deferred<Response<EditorSticker>> getStickers();

    @GET("https://assets.studio.example/skywizard/backgrounds.json")
    Deferred<Response<BackgroundResponse>> getSkyBackgrounds();

    @GET("https://assets.studio.example/removebg/backgrounds.json")
    Deferred<Response<BackgroundResponse>> getBackgrounds();

    /**
     * The image, the mask and both prompts are all multipart parts, so the caller must wrap the
     * prompt text as parts.
     */
    @Multipart
    @POST("api/inpaintSD/v1")
    Deferred<Response<InpaintSdResponse>> inpaintSd(
            @Part MultipartBody.Part image,
            @Part MultipartBody.Part mask,
            @Part MultipartBody.Part prompt,
            @Part MultipartBody.Part negativePrompt
    );

    @Multipart
    @POST("api/restyle/v1")
    Deferred<Response<RestyleImageResponse>> restyleImage(
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part styleParam,
            @Part MultipartBody.Part option
    );

    @GET("https://assets.studio.example/imagen/styles.json")
    Deferred<Response<RestyleEffectsResponse>> getAnimeStyles();

    @Multipart
    @POST("api/imagen/v1")
    Deferred<Response<AnimeResponse>> generateAnime(
            @Part MultipartBody.Part image,
            @Part MultipartBody.Part param1,
            @Part MultipartBody.Part param2,
            @Part MultipartBody.Part param3,
            @Part MultipartBody.Part param4
    );

    /**
     * Unlike the upload calls, this one is form-encoded and refers to images by id strings rather
     * than sending files.
     */
    @FormUrlEncoded
    @POST("api/video/v1/generate")
    Deferred<Response<AnimeVideoResponse>> generateAnimeVideo(
            @Field("image_id") String sourceImageId,
            @Field("output_image_id") String targetImageId,
            @Field("style") String style
    );

    /**
     * The sky, passport and restore calls each take exactly one multipart part.
     */
    @Multipart
    @POST("api/sky/v1")
    Deferred<Response<SkyMaskResponse>> generateSkyMask(
            @Part MultipartBody.Part images
    );

    @Multipart
    @POST("api/passport/v1")
    Deferred<Response<PassportMakerResponse>> makePassport(
            @Part MultipartBody.Part images
    );

    @Multipart
    @POST("api/restore/v1")
    Deferred<Response<RestorationResponse>> restoreImage(
            @Part MultipartBody.Part image
    );
}

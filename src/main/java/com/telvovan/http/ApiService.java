/*
 * Declares the remote vehicle and region endpoints as a Retrofit interface. Each method returns an
 * RxJava Observable of a Result wrapper, and the RxJava adapter only sends the request when
 * something subscribes. POST methods send a parameter object as the body, converted by whatever
 * converter the Retrofit instance is built with. GET methods send their arguments as query
 * parameters, and most of them pass a token as the first parameter.
 */
package com.telvovan.http;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths that start with "/" are resolved from the host root and replace any path in the base URL;
 * "bigdata/" has no leading slash, so it is appended to the base URL's path.
 */
public interface ApiService {

    /**
     * VIN码查询
     */
    @POST("/query/clcxvin")
    Observable<Result<String>> queryVin(@Body VinParam vinParam);

    /**
     * 车辆型号列表查询
     */
    @POST("/query/clcxcx")
    Observable<Result<String>> modelList(@Body ModelParam modelParam);

    /**
     * Sends a brand parameter object as the JSON body and gets back the response payload as a raw
     * string inside Result.
     */
    @POST("/query/clppcx")
    Observable<Result<String>> brandList(@Body BrandParam brandParam);

    /**
     * City and brand lookups share the one "bigdata/" endpoint and are told apart by the dataType
     * query value; a null argument leaves that query parameter out of the request.
     */
    @GET("bigdata/")
    Observable<Result<String>> bigdataCity(@Query("dataType") String dataType, @Query(
            "name") String name, @Query("code") String code);

    /**
     * Like bigdataCity but without the code parameter, so only dataType and name are sent.
     */
    @GET("bigdata/")
    Observable<Result<String>> bigdataBrand(@Query("dataType") String dataType, @Query(
            "name") String name);

    /**
     * Takes the same ModelParam body as modelList, but the result is parsed into a list of CarInfo
     * instead of being left as a raw string.
     */
    @POST("/query/carinfo/detailByBrandModel")
    Observable<Result<List<CarInfo>>> styleList(@Body ModelParam modelParam);

    /**
     * 按品牌查询车辆估值
     */
    @POST("/query/carEvalPriceByBrand")
    Observable<Result<EvalBean>> carEvalPriceByBrand(@Body EvalPriceParam evalPriceParam);

    /**
     * 获取热门省份和城市
     */
    @GET("/query/selectHotProAndCity")
    Observable<Result<HotResultBean>> selectHotProAndCity(@Query("token") String token);

    /**
     * 获取品牌列表（带品牌图片）
     */
    @GET("/query/agencyselling/brandOfAgencySellingPic")
    Observable<Result<List<BrandBean>>> carbrand(@Query("token") String token);

    /**
     * 获取品牌下的车型
     */
    @GET("/query/agencyselling/carmodel")
    Observable<Result<ModelReps>> carmodel(@Query("token") String token, @Query("brandName")
            String brandName);

    /**
     * 获取品牌和车型，查询车型详细信息
     */
    @GET("/query/agencyselling/cardetail")
    Observable<Result<List<CarInfo>>> cardetail(@Query("token") String token, @Query
            ("brandName") String brandName, @Query("modelType") String modelType, @Query
                                                        ("modelName") String modelName);

    /**
     * 获取价格
     */
    @GET("/query/agencyselling/carprice")
    Observable<Result<CarPriceBean>> carprice(@Query("token") String token, @Query
            ("brandName") String brandName, @Query("modelType") String modelType, @Query
                                                      ("modelName") String modelName, @Query
                                                      ("modelDetail") String modelDetail, @Query
                                                      ("cityName") String cityName);

    /**
     * 获取省份城市信息
     */
    @GET("/query/provinceCityInfo")
    Observable<Result<List<CityBean>>> provinceCityInfo(@Query("token") String token);

    /**
     * 获取某省份下的城市
     */
    @GET("/query/selectCityByProvince")
    Observable<Result<List<CityData>>> selectCityByProvince(@Query("token") String token, @Query
            ("provinceCode") String provinceCode);

    /**
     * 获取全部省份信息
     */
    @GET("/query/selectProvinceList")
    Observable<Result<List<ProvinceData>>> selectProvinceList(@Query("token") String token);

    /**
     * 根据城市获取县区
     */
    @GET("/query/selectAreaByCity")
    Observable<Result<List<AreaData>>> selectAreaByCity(@Query("token") String token, @Query
            ("citycode") String citycode);

    /**
     * 搜索车型
     */
    @GET("/query/brandModelByKeyword")
    Observable<Result<CarSearchBean>> searchByKeyword(@Query("token") String token, @Query
            ("keyword") String keyword);

    /**
     * 获取热门品牌列表
     */
    @GET("/query/selectHotCarBrand")
    Observable<Result<HotBrandResult>> selectHotCarBrand(@Query("token") String token);
}

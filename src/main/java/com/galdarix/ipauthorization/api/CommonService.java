package com.galdarix.ipauthorization.api;

import com.galdarix.ipauthorization.bean.ArticleBean;
import com.galdarix.ipauthorization.bean.BannerBean;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.DashboardBean;
import com.galdarix.ipauthorization.bean.DealDetailBean;
import com.galdarix.ipauthorization.bean.DemandBean;
import com.galdarix.ipauthorization.bean.DemandDealBean;
import com.galdarix.ipauthorization.bean.DemandDealDeatailBean;
import com.galdarix.ipauthorization.bean.DemandDetailBean;
import com.galdarix.ipauthorization.bean.DisputeBean;
import com.galdarix.ipauthorization.bean.InfoBean;
import com.galdarix.ipauthorization.bean.IpBean;
import com.galdarix.ipauthorization.bean.IpDealBean;
import com.galdarix.ipauthorization.bean.IpDetailBean;
import com.galdarix.ipauthorization.bean.IpIdBean;
import com.galdarix.ipauthorization.bean.LoginBean;
import com.galdarix.ipauthorization.bean.MsgBean;
import com.galdarix.ipauthorization.bean.MsgDetailBean;
import com.galdarix.ipauthorization.bean.MultiUploadResultBean;
import com.galdarix.ipauthorization.bean.ProviderCaseListBean;
import com.galdarix.ipauthorization.bean.ProviderServiceListBean;
import com.galdarix.ipauthorization.bean.RightTypeBean;
import com.galdarix.ipauthorization.bean.RongIMToken;
import com.galdarix.ipauthorization.bean.RongUserBean;
import com.galdarix.ipauthorization.bean.ServiceCaseDetailBean;
import com.galdarix.ipauthorization.bean.ServiceDemanderStatisticsBean;
import com.galdarix.ipauthorization.bean.ServiceDetailBean;
import com.galdarix.ipauthorization.bean.ServiceOrderBean;
import com.galdarix.ipauthorization.bean.ServiceOrderDetailBean;
import com.galdarix.ipauthorization.bean.ServiceProviderBean;
import com.galdarix.ipauthorization.bean.ServiceProviderStatisticsBean;
import com.galdarix.ipauthorization.bean.SingleUploadResultBean;
import com.galdarix.ipauthorization.bean.SplashScreenBean;
import com.galdarix.ipauthorization.bean.UnReadSystemMsgBean;
import com.galdarix.ipauthorization.bean.UserBaseInfoBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.bean.VersionBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CommonService {
    /**
     * 校验手机号
     *
     * @param mobile 手机号
     */
    @POST("mobile/isRegister")
    Flowable<BaseBean> checkIsRegister(@Query("mobile") String mobile);

    /**
     * 验证码登录注册与校验
     *
     * @param mobile        手机号
     * @param code          验证码
     * @param recommendUser 推荐人
     */
    @POST("verify")
    Flowable<BaseBean> verifyCode(@Query("mobile") String mobile,
                                  @Query("code") String code,
                                  @Query("recommendUser") String recommendUser);

    /**
     * 注册
     *
     * @param password         密码
     * @param code             验证码
     * @param mobile           手机号
     * @param registerResource 注册来源标识
     * @param recommendUser    推荐人
     */
    @FormUrlEncoded
    @POST("register")
    Flowable<LoginBean> register(@Field("password") String password,
                                 @Field("code") String code,
                                 @Field("mobile") String mobile,
                                 @Field("registerResource") String registerResource,
                                 @Field("recommendUser") String recommendUser);

    /**
     * 修改密码
     *
     * @param token       用户信息
     * @param newPassword 新密码
     * @param oldPassword 旧密码
     */
    @FormUrlEncoded
    @POST("password/change")
    Flowable<BaseBean> modifyPassword(@Header("Authorization") String token,
                                      @Field("oldPassword") String oldPassword,
                                      @Field("newPassword") String newPassword);

    /**
     * 重置密码
     *
     * @param mobile   手机号
     * @param code     验证码
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("password/reset")
    Flowable<BaseBean> resetPassword(@Field("mobile") String mobile,
                                     @Field("code") String code,
                                     @Field("password") String password);

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     */
    @POST("verify/code")
    Flowable<BaseBean> sendCode(@Query("mobile") String mobile);

    /**
     * 登录
     *
     * @param mobile   手机号
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("mobile/login")
    Flowable<LoginBean> login(@Field("mobile") String mobile,
                              @Field("password") String password);

    /**
     * 获取Banner
     *
     * @param type     新闻类型（1、新闻，2、文章;10、指南;11、案例;12、动态）
     * @param classify 展示页面（10、首页、20、创作者、30、服务商、40、需求方）
     * @param online   1 启用、其它禁用
     * @param pageNo   当前页码
     * @param pageSize 每页记录数
     */
    @POST("advertisement/findAdvertisementList")
    Flowable<BannerBean> getBanner(@Query("type") int type,
                                   @Query("classify") int classify,
                                   @Query("online") int online,
                                   @Query("pageNo") int pageNo,
                                   @Query("pageSize") int pageSize);

    /**
     * 获取最新版本
     */
    @GET("appVersion/latest")
    Flowable<VersionBean> getLatestVersion();

    /**
     * 获取预览图片配置
     *
     * @param terminal 终端（10 PC 默认、20 APP）
     */
    @POST("screen/findScreenApp")
    Flowable<SplashScreenBean> getSplashScreen(@Query("terminal") int terminal);

    /**
     * 更新预览图片点击次数
     *
     * @param id 预览图片id
     */
    @POST("screen/click")
    Flowable<BaseBean> updateSplashClickNum(@Query("id") String id);

    /**
     * 获取热门IP（登录前）
     *
     * @param pageNo   当前页码
     * @param pageSize 每页记录数
     */
    @POST("ipPortal/recommendList")
    Flowable<IpBean> getHotIp(@Query("pageNo") int pageNo,
                              @Query("pageSize") int pageSize);

    /**
     * 获取IP详情（登录前）
     *
     * @param id IP id
     */
    @POST("ipPortal/findIpById")
    Flowable<IpDetailBean> getIpDetail(@Query("id") String id);

    /**
     * 获取IP列表
     *
     * @param pageNo   当前页
     * @param pageSize 每页记录数
     */
    @POST("ipPortal/list")
    Flowable<IpBean> getIpList(@Query("pageNo") int pageNo,
                               @Query("pageSize") int pageSize);

    /**
     * 搜索 IP列表
     *
     * @param pageNo                当前页
     * @param pageSize              每页记录数
     * @param sortType              综合（100）、最新（200）、可合作（300）、可联名（400）、吐槽最多（500）
     * @param classificationObj     所属分类：120美术作品，110文字作品，130声音作品，140视频作品
     * @param authorityScopeObj     授权范围（授权范围：10、商业，20、个人，30、展览，40、其他）
     * @param natureObj             版权性质（10、原创、20、演绎、30、委托、40、职务）
     * @param rightTypeObj          权力类型（');'隔开）
     */
    @POST("ipPortal/appMultiParamList")
    Flowable<IpBean> getIpList2(@Query("pageNo") int pageNo,
                                @Query("pageSize") int pageSize,
                                @Query("sortType") int sortType,
                                @Query("classificationObj") String classificationObj,
                                @Query("authorityScopeObj") String authorityScopeObj,
                                @Query("natureObj") String natureObj,
                                @Query("rightTypeObj") String rightTypeObj);

    /**
     * 获取文章
     *
     * @param type     新闻类型（1、新闻，2、文章;10、指南;11、案例;12、动态）
     * @param pageNo   当前页
     * @param pageSize 每页记录数
     */
    @POST("article/findArticleList")
    Flowable<ArticleBean> getArticleDemo(@Query("type") int type,
                                         @Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize);

    /**
     * 获取资讯
     *
     * @param pageNo   当前页
     * @param pageSize 每页记录数
     */
    @POST("article/findNewsList")
    Flowable<InfoBean> getInfo(@Query("pageNo") int pageNo,
                               @Query("pageSize") int pageSize);

    /**
     * 获取权利类型
     *
     * @param type 实体类型（10、权利总类型、20、八大权力）
     */
    @POST("static/getStaticDataByType")
    Flowable<RightTypeBean> getRightType(@Query("type") int type);

    /**
     * 融云聊天-得到IP授权人ID
     *
     * @param id IP id
     */
    @POST("realMessage/findIpAuthorId")
    Flowable<RongUserBean> getIPUserInfoById(@Query("id") String id);

    /**
     * 获取融云token
     *
     * @param userId 用户id
     */
    @POST("realMessage/getToken")
    Flowable<RongIMToken> getRongIMToken(@Query("id") String userId);

    /**
     * 获取服务商列表
     *
     * @param pageNo   当前页码
     * @param pageSize 每页记录数
     * @param userId   用户id
     * @param keywords 关键词（公司简称）
     */
    @POST("serviceCopyright/company/list")
    Flowable<ServiceProviderBean> getServiceProviderList(@Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("userId") String userId,
                                                         @Query("keywords") String keywords);

    /**
     * 获取服务详情
     *
     * @param id 服务id
     */
    @POST("serviceCopyright/detail")
    Flowable<ServiceDetailBean> getServiceDetail(@Query("id") String id);

    /**
     * 获取服务商案例详情
     *
     * @param id 案例id
     */
    @POST("serviceCopyright/case/detail")
    Flowable<ServiceCaseDetailBean> getCaseDetail(@Query("id") String id);

    /**
     * 获取服务商案例列表
     *
     * @param pageNo   当前页
     * @param pageSize 每页记录数
     * @param userId   用户id
     */
    @POST("serviceCopyright/case/list")
    Flowable<ProviderCaseListBean> getProviderCaseList(@Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("userId") String userId);

    /**
     * 提交注册认证申请
     *
     * @param token           用户信息
     * @param messageEnumType 消息类型
     * @param feedbackType    反馈类型
     * @param feedbackContent 反馈内容
     */
    @POST("message/saveMessage")
    Flowable<BaseBean> doFeedback(@Header("Authorization") String token,
                                  @Query("messageEnumType") int messageEnumType,
                                  @Query("firstParam") String feedbackType,
                                  @Query("secondParam") String feedbackContent);

    /**
     * 提交 IP，创建、修改
     *
     * @param token             用户信息
     * @param id                ip id、（为空则添加）
     * @param name              ip 名
     * @param userId            用户id
     * @param isSubmit          是否提交（10暂存、20提交）
     * @param summary           简介
     * @param timeUp            有效开始时间
     * @param timeDown          有效结束时间
     * @param sample            图片样例
     * @param thumbnail         缩率图
     * @param nature            版权性质（10、原创、20、演绎、30、委托、40、职务）
     * @param obligee           权利人
     * @param classification    作品分类（10、文字、20、美术、30、摄影、40、图形、50、软件、60、电影、70、音乐、80、戏剧）
     * @param authorityScope    授权范围（授权范围：10、商业，20、个人，30、展览，40、其他）
     * @param ipRightType       权力类型（');'隔开）
     * @param aptitudeRequired  资质要求
     */
    @POST("ip/updateIpById")
    Flowable<IpIdBean> updateIp(@Header("Authorization") String token,
                                @Query("id") String id,
                                @Query("userId") String userId,
                                @Query("isSubmit") int isSubmit,
                                @Query("name") String name,
                                @Query("nature") Integer nature,
                                @Query("obligee") String obligee,
                                @Query("classification") Integer classification,
                                @Query("timeUp") String timeUp,
                                @Query("timeDown") String timeDown,
                                @Query("authorityScope") Integer authorityScope,
                                @Query("ipRightType") String ipRightType,
                                @Query("thumbnail") String thumbnail,
                                @Query("aptitude") String aptitudeRequired,
                                @Query("sample[]") String[] sample,
                                @Query("summary") String summary);

    /**
     * 删除IP
     *
     * @param token 用户信息
     * @param id    ip id
     */
    @POST("ip/deleteIpById")
    Flowable<BaseBean> deleteIp(@Header("Authorization") String token,
                                @Query("id") String id);

    /**
     * 获取我的IP列表
     *
     * @param token    用户信息
     * @param pageNo   当前页
     * @param pageSize 每页记录数
     * @param userId   用户id
     * @param state    状态（10草稿、20待审核、30审核已通过、40审核已退回、50已上线、60已下线「以上为我的IP列表状态」、70资质待审、80资质已过、90资质拒绝「以上为我可合作的IP列表状态」）
     */
    @POST("ip/appCurrentList")
    Flowable<IpBean> getMyIpList(@Header("Authorization") String token,
                                 @Query("pageNo") int pageNo,
                                 @Query("pageSize") int pageSize,
                                 @Query("userId") String userId,
                                 @Query("ipState") int state);

    /**
     * 上线
     *
     * @param token                    用户信息
     * @param id                       ip id
     * @param ipOnlineAuthorizeContents      可授权内容
     * @param ipOnlineAuthorizeCategorys     可授权品类
     * @param ipOnlineCooperRate       合作分成记录（json）
     * @param ipOnlineProductPrice     商品卖价
     * @param shareValue               分成比例（json）
     */
    @POST("ip/onLineIpById")
    Flowable<BaseBean> doOnlineIp(@Header("Authorization") String token,
                                  @Query("id") String id,
                                  @Query("ipOnlineAuthorizeContents") String ipOnlineAuthorizeContents,
                                  @Query("ipOnlineAuthorizeCategorys") String ipOnlineAuthorizeCategorys,
                                  @Query("ipOnlineCooperRate") String ipOnlineCooperRate,
                                  @Query("ipOnlineProductPrice") String ipOnlineProductPrice,
                                  @Query("shareValue") String shareValue);

    /**
     * 下线
     *
     * @param token 用户信息
     * @param id    ip id
     */
    @POST("ip/offLineIpById")
    Flowable<BaseBean> doOfflineIp(@Header("Authorization") String token,
                                   @Query("id") String id);

    /**
     * 获取Ip详情
     *
     * @param token 用户信息
     * @param id    ip id
     */
    @POST("ip/findIpById")
    Flowable<IpDetailBean> getIpDetail(@Header("Authorization") String token,
                                       @Query("id") String id);

    /**
     * 获取我的合作列表
     *
     * @param token          用户信息
     * @param pageNo         当前页
     * @param pageSize       每页记录数
     * @param dashboardState 类型（80、待申请、90已申请且被接受、100已申请且被拒绝「IP被授权」、110待接受、120已拒绝、130已接受）
     */
    @POST("cooperation/list")
    Flowable<IpDealBean> getMyDealList(@Header("Authorization") String token,
                                       @Query("pageNo") int pageNo,
                                       @Query("pageSize") int pageSize,
                                       @Query("dashboardState") int dashboardState);

    /**
     * 获取合作详情
     *
     * @param token 用户信息
     * @param id    合作id
     */
    @POST("cooperation/detail")
    Flowable<DealDetailBean> getMyDealDetail(@Header("Authorization") String token,
                                             @Query("cooperationId") String id);

    /**
     * 提交合作申请
     *
     * @param userAgent           标识
     * @param authoTimeUp         要求合作起始日期
     * @param authoTimeDown       要求合作结束日期
     * @param describes           描述
     * @param inputOutput         投入产出（美术品分成比例记录）
     * @param ipId                作品id
     * @param type                期望合作模式
     * @param userId              合作发起方id
     * @param categories          期望合作品类
     * @param rightTypes          期望权力类型（');'隔开）
     */
    @POST("cooperation/apply")
    Flowable<BaseBean> applyCooperation(@Header("Authorization") String token,
                                        @Query("ipId") String ipId,
                                        @Query("userId") String userId,
                                        @Query("type") int type,
                                        @Query("describes") String describes,
                                        @Query("inputOutput") String inputOutput,
                                        @Query("authoTimeUp") String authoTimeUp,
                                        @Query("authoTimeDown") String authoTimeDown,
                                        @Query("categories") String categories,
                                        @Query("rightTypes") String rightTypes,
                                        @Query("userAgent") String userAgent);

    /**
     * 获取纠纷合作列表
     *
     * @param token 用户信息
     */
    @POST("assist/cooperationList")
    Flowable<IpDealBean> getDisputeCooperationList(@Header("Authorization") String token);

    /**
     * 创建纠纷
     *
     * @param token        用户信息
     * @param cooperationId  合作id
     * @param ipId         ip id
     * @param ipAuthorId   ip授权人id
     * @param ipRequireId  ip被授权方id
     * @param assistType   0合作协助，1纠纷协助
     * @param assistMark   描述
     */
    @POST("assist/updateAssistById")
    Flowable<BaseBean> createDispute(@Header("Authorization") String token,
                                     @Query("cooperationId") String cooperationId,
                                     @Query("ipId") String ipId,
                                     @Query("ipAuthorId") String ipAuthorId,
                                     @Query("ipRequireId") String ipRequireId,
                                     @Query("assistType") int assistType,
                                     @Query("assistMark") String assistMark);

    /**
     * 删除纠纷
     *
     * @param token 用户信息
     * @param id    纠纷id
     */
    @POST("assist/deleteAssistById")
    Flowable<BaseBean> deleteDispute(@Header("Authorization") String token,
                                     @Query("id") String id);

    /**
     * 发布需求
     *
     * @param token              用户信息
     * @param id                 需求id
     * @param state              状态（10、草稿，20、需求中，30、已撤销，40、已下线，50、已到期）
     * @param title              名称
     * @param type               类型（10酬劳共享，20分成共享）
     * @param budget             预算规模（万元)
     * @param qualification      资质要求（美术品分成比例记录）
     * @param authorizationScope 授权范围10、商业，20、个人，30、展览，40、其他
     * @param isPublish          是否联名（10、独立上架，20、可联名）
     * @param rightTypes         权力类型（');'隔开）
     * @param icons              Banner
     * @param timeLimitBegin     授权开始时间
     * @param timeLimitEnd       授权结束时间
     * @param shareValue         期望权力项（json）
     */
    @POST("ipdemand/edit")
    Flowable<BaseBean> updateMyDemand(@Header("Authorization") String token,
                                      @Query("id") String id,
                                      @Query("state") int state,
                                      @Query("title") String title,
                                      @Query("type") int type,
                                      @Query("budget") int budget,
                                      @Query("qualification") int qualification,
                                      @Query("authorizationScope") int authorizationScope,
                                      @Query("isPublish") int isPublish,
                                      @Query("rightTypes[]") String[] rightTypes,
                                      @Query("icons[]") String[] icons,
                                      @Query("timeLimitBegin") String timeLimitBegin,
                                      @Query("timeLimitEnd") String timeLimitEnd,
                                      @Query("shareValue") String shareValue);

    /**
     * 删除需求
     *
     * @param token  用户信息
     * @param demandId 需求id
     */
    @POST("ipdemand/del")
    Flowable<BaseBean> deleteMyDemand(@Header("Authorization") String token,
                                      @Query("demandId") String demandId);

    /**
     * 获取我的需求列表
     *
     * @param token       用户信息
     * @param pageNo      当前页
     * @param pageSize    每页记录数
     * @param userId      用户id
     * @param checkState  类型（30、已下线[需求被我下线]，40、需求中[已被审批了的需求]，50、已到期，120、申请中[等待管理员审批]， 130已驳回[管理员拒绝的]）
     */
    @POST("ipdemand/list")
    Flowable<DemandBean> getMemberDemandList(@Header("Authorization") String token,
                                             @Query("pageNo") int pageNo,
                                             @Query("pageSize") int pageSize,
                                             @Query("userId") String userId,
                                             @Query("checkState") int checkState);

    /**
     * 获取我的需求列表
     *
     * @param token    用户信息
     * @param pageNo   当前页
     * @param pageSize 每页记录数
     * @param checkState  类型（30、已下线[需求被我下线]，40、需求中[已被审批了的需求]，50、已到期，120、申请中[等待管理员审批]， 130已驳回[管理员拒绝的]）
     */
    @POST("ipdemand/my/list")
    Flowable<DemandBean> getMyDemandList(@Header("Authorization") String token,
                                         @Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize,
                                         @Query("checkState") Integer checkState);

    /**
     * 获取需求详情
     *
     * @param token 用户信息
     * @param id    需求id
     */
    @POST("ipdemand/detail")
    Flowable<DemandDetailBean> getDemandDetail(@Header("Authorization") String token,
                                               @Query("id") String id);

    /**
     * 获取纠纷列表
     *
     * @param token    用户信息
     * @param pageNo   当前页
     * @param pageSize 每页记录数
     * @param state    状态（0待处理，1已处理）
     */
    @POST("assist/list")
    Flowable<DisputeBean> getDisputeList(@Header("Authorization") String token,
                                         @Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize,
                                         @Query("type") int state);

    /**
     * 获取个人/公司用户信息
     *
     * @param token 用户信息
     * @param id    用户id
     */
    @POST("ipAuthor/findIpAuthorById")
    Flowable<UserInfoBean> getUserInfo(@Header("Authorization") String token,
                                       @Query("id") String id);

    /**
     * 上传公司用户信息
     *
     * @param token         用户信息
     * @param ipAuthor       用户基本信息
     * @param ipAuthorCompany  用户公司信息
     */
    @POST("ipAuthor/updateIpAuthorById")
    Flowable<BaseBean> updateCompanyUserInfo(@Header("Authorization") String token,
                                             @Query("ipAuthor") String ipAuthor,
                                             @Query("ipAuthorCompany") String ipAuthorCompany);

    /**
     * 上传个人用户信息
     *
     * @param token           用户信息
     * @param ipAuthor         用户基本信息
     * @param ipAuthorPerson   用户个人信息
     */
    @POST("ipAuthor/updateIpAuthorById")
    Flowable<BaseBean> updatePersonalUserInfo(@Header("Authorization") String token,
                                              @Query("ipAuthor") String ipAuthor,
                                              @Query("ipAuthorPerson") String ipAuthorPerson);

    /**
     * 提交服务合作申请
     *
     * @param token          用户信息
     * @param userId         申请方id
     * @param copyrightUserId  被申请方id
     * @param copyrightId    申请的服务id
     * @param copyrightTypeId  申请的服务权力类型id
     * @param copyrightName   申请的服务权力类型名称
     * @param copyrightPrice   服务报价
     * @param cooperationRemark  备注内容
     */
    @POST("cooperationCopyright/updateCooperationCopyrightById")
    Flowable<BaseBean> updateProviderServiceCooperation(@Header("Authorization") String token,
                                                        @Query("userId") String userId,
                                                        @Query("copyrightUserId") String copyrightUserId,
                                                        @Query("copyrightId") String copyrightId,
                                                        @Query("copyrightTypeId") String copyrightTypeId,
                                                        @Query("copyrightName") String copyrightName,
                                                        @Query("copyrightPrice") String copyrightPrice,
                                                        @Query("cooperationRemark") String cooperationRemark);

    /**
     * 获取我的合作列表[需求方]
     *
     * @param token                用户信息
     * @param cooperationAppTypes  我发起的服务（10代办中，20已拒绝，30已完成，40服务中），我接受的服务（50待接受，60已拒绝，70服务中，80已完成）
     * @param pageNo               当前页
     * @param pageSize             每页记录数
     */
    @POST("cooperationCopyright/appCurrentUserList")
    Flowable<ServiceOrderBean> getDemanderServiceOrderList(@Header("Authorization") String token,
                                                           @Query("cooperationAppTypes") int cooperationAppTypes,
                                                           @Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize);

    /**
     * 获取我的合作列表[服务商]
     *
     * @param token                用户信息
     * @param cooperationAppTypes  我接受的服务（10待接受，20已拒绝，40服务中，30已完成），我发起的服务（50待接受，60已拒绝，70服务中，80已完成）
     * @param pageNo               当前页
     * @param pageSize             每页记录数
     */
    @POST("cooperationCopyright/appCurrentUserListProvider")
    Flowable<ServiceOrderBean> getProviderServiceOrderList(@Header("Authorization") String token,
                                                           @Query("cooperationAppTypes") int cooperationAppTypes,
                                                           @Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize);

    /**
     * 获取服务合作详情
     *
     * @param token 用户信息
     * @param id    服务合作id
     */
    @POST("cooperationCopyright/findCooperationCopyrightById")
    Flowable<ServiceOrderDetailBean> getServiceOrderDetail(@Header("Authorization") String token,
                                                           @Query("id") String id);

    /**
     * 操作服务合作申请
     *
     * @param token                  用户信息
     * @param id                     服务合作id
     * @param cooperationInverseState  10接受申请，20拒绝申请，30取消申请，40完成服务，70重启服务
     */
    @POST("cooperationCopyright/changCooperationCopyrightStateCancleOrSucessById")
    Flowable<BaseBean> operateServiceOrder(@Header("Authorization") String token,
                                           @Query("id") String id,
                                           @Query("cooperationInverseState") int cooperationInverseState);

    /**
     * 获取服务合作列表统计数据
     *
     * @param token                  用户信息
     */
    @POST("cooperationCopyright/findStatistics")
    Flowable<ServiceDemanderStatisticsBean> getServiceDemanderStatisticsData(@Header("Authorization") String token);

    /**
     * 获取服务合作列表统计数据[服务商]
     *
     * @param token                  用户信息
     */
    @POST("cooperationCopyright/findStatisticsProvider")
    Flowable<ServiceProviderStatisticsBean> getServiceProviderStatisticsData(@Header("Authorization") String token);

    /**
     * 获取我的服务列表
     *
     * @param pageNo               当前页
     * @param pageSize             每页记录数
     * @param userId               用户id
     * @param verifyState          10已审核，20未审核，30已拒绝
     */
    @POST("serviceCopyright/list")
    Flowable<ProviderServiceListBean> getProviderServicesById(@Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("userId") String userId,
                                                              @Query("verifyState") int verifyState);

    /**
     * 获取个人未读系统消息数量
     *
     * @param token                  用户信息
     */
    @POST("message/count/unread2")
    Flowable<UnReadSystemMsgBean> getUnReadSysMsgNum(@Header("Authorization") String token);

    /**
     * 获取个人用户基本信息
     *
     * @param token                  用户信息
     */
    @POST("user/info")
    Flowable<UserBaseInfoBean> getUserBaseInfo(@Header("Authorization") String token);

    /**
     * 获取面板数据
     *
     * @param token                  用户信息
     */
    @POST("dashboard/findDashboard")
    Flowable<DashboardBean> getDashboardData(@Header("Authorization") String token);

    /**
     * 获取个人消息
     *
     * @param token                  用户信息
     * @param pageNo                 当前页
     * @param pageSize               每页记录数
     * @param flag                    1、未读消息，2已读消息
     */
    @POST("message/findMessageList")
    Flowable<MsgBean> getMsgList(@Header("Authorization") String token,
                                 @Query("flag") int flag,
                                 @Query("pageNo") int pageNo,
                                 @Query("pageSize") int pageSize);

    /**
     * 提交反馈标记消息状态
     *
     * @param token                  用户信息
     * @param id                     消息id
     * @param isRead                    1已读
     */
    @POST("message/changMessageIsRead")
    Flowable<BaseBean> updateMsgState(@Header("Authorization") String token,
                                      @Query("id") String id,
                                      @Query("isRead") String isRead);

    /**
     * 提交回复消息
     *
     * @param token                  用户信息
     * @param id                    父级反馈消息id
     * @param sender               发送者id
     * @param receiver             接收者id
     * @param msgText               回复内容
     */
    @POST("message/replyMessage")
    Flowable<BaseBean> sendMsg(@Header("Authorization") String token,
                               @Query("id") String id,
                               @Query("sender") String sender,
                               @Query("receiver") String receiver,
                               @Query("msgText") String msgText);

    /**
     * 获取个人消息详情
     *
     * @param token                  用户信息
     * @param id                    消息id
     */
    @POST("message/findMessageById")
    Flowable<MsgDetailBean> getMsgDetail(@Header("Authorization") String token,
                                         @Query("id") String id);

    /**
     * 单文件上传
     *
     * @param userId                用户Id
     * @param action                上传标识（img: 图片、video: 视频、audio:音频、document:文档、other:其他）
     * @param kind                  上传标识（image: 图片、文件）
     * @param bucketName            请求路径名前缀
     * @param sort                  文件排序
     * @param file                  上传的文件流
     */
    @Multipart
    @POST("http://files.example/file/file/singleUpload")
    Flowable<SingleUploadResultBean> singleUpload(@Part MultipartBody.Part file,
                                                  @Query("action") String action,
                                                  @Query("userId") String userId,
                                                  @Query("sort") String sort,
                                                  @Query("kind") String kind,
                                                  @Query("bucketName") String bucketName);

    /**
     * 多文件上传
     *
     * @param userId                用户Id
     * @param action                上传标识（img: 图片、video: 视频、audio:音频、document:文档、other:其他）
     * @param kind                  上传标识（image: 图片、文件）
     * @param bucketName            请求路径名前缀
     * @param sort                  文件排序
     * @param parts                  上传的文件流
     */
    @Multipart
    @POST("http://files.example/file/file/updateMore")
    Flowable<MultiUploadResultBean> multiUpload(@Part List<MultipartBody.Part> parts,
                                                @Query("action") String action,
                                                @Query("userId") String userId,
                                                @Query("sort") String sort,
                                                @Query("kind") String kind,
                                                @Query("bucketName") String bucketName);

    /**
     * 提交需求合作申请
     *
     * @param token                 用户信息
     * @param id                    需求合作id
     * @param ipIdInverse            申请合作IP的id
     * @param applyReason             申请理由
     * @param userAgent              标识
     */
    @POST("cooperationInverse/updateCooperationInverseById")
    Flowable<BaseBean> requirementCooperate(@Header("Authorization") String token,
                                            @Query("id") String id,
                                            @Query("ipIdInverse") String ipIdInverse,
                                            @Query("applyReason") String applyReason,
                                            @Query("userAgent") String userAgent);

    /**
     * 获取需求合作详情
     *
     * @param token                 用户信息
     * @param id                    需求合作id
     */
    @POST("cooperationInverse/findCooperationInverseById")
    Flowable<DemandDealDeatailBean> getDemandDealDeatail(@Header("Authorization") String token,
                                                         @Query("id") String id);

    /**
     * 获取需求合作列表
     *
     * @param token                      用户信息
     * @param pageNo                     当前页
     * @param pageSize                   每页记录数
     * @param cooperationInverseAppType  类型
     */
    @POST("cooperationInverse/appList")
    Flowable<DemandDealBean> getDemandDealList(@Header("Authorization") String token,
                                               @Query("pageNo") int pageNo,
                                               @Query("pageSize") int pageSize,
                                               @Query("cooperationInverseAppType") int cooperationInverseAppType);

    /**
     * 获取需求列表
     *
     * @param checkState               状态（30、已下线[需求被我下线]，40、需求中[已被审批了的需求]，50、已到期，120、申请中[等待管理员审批]， 130已驳回[管理员拒绝的]）
     * @param pageNo                   当前页
     * @param pageSize                 每页记录数
     * @param sortType                 排序类型（100、综合排序，200、最新排序）
     * @param rightTypeParam           权力类型（');'隔开）
     * @param typeParam                需求类型（10酬劳共享需求，20分成共享需求）
     * @param authorizationScopeParam  授权范围（授权范围：10、商业，20、个人，30、展览，40、其他）
     * @param isPublishParam           是否联名（10、独立，20、联名，为空则不判断）
     * @param qualificationParam       资质要求（qualification_not_required：无要求、qualification_perfected：资质完善再沟通、已完善：qualification_perfected）
     */
    @POST("ipdemand/app/list")
    Flowable<DemandBean> getRequirementList(@Query("checkState") int checkState,
                                            @Query("pageNo") int pageNo,
                                            @Query("pageSize") int pageSize,
                                            @Query("sortType") int sortType,
                                            @Query("qualificationParam") String qualificationParam,
                                            @Query("typeParam") String typeParam,
                                            @Query("authorizationScopeParam") String authorizationScopeParam,
                                            @Query("isPublishParam") String isPublishParam,
                                            @Query("rightTypeParam") String rightTypeParam);

}

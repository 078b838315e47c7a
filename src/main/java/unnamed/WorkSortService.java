package unnamed;

import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.room.OperateRecord;
import com.garvono.shop.share.bean.room.RoomUserInfo;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.sort.RqAddTech;
import com.garvono.shop.share.bean.sort.RqUpdateWorkSort;
import com.garvono.shop.share.bean.sort.RuleInfo;
import com.garvono.shop.share.bean.sort.RuleOption;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.bean.sort.WorkSort;
import com.garvono.shop.share.bean.sort.WorkSortStatistics;
import com.garvono.shop.share.bean.tech.RpTechListData;
import com.garvono.shop.share.http.BaseJsonBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for work groups, sort rules, operation records and technician status. Every
 * call returns an HttpRequest wrapping a BaseJsonBean. Methods taking a RequestBody expect the
 * caller to build the JSON string itself, because Retrofit sends that body unchanged with its own
 * media type. getUngroupedTechList and getTechSummary take a boxed Long, and getTechStatusList
 * takes a String. Retrofit omits a query parameter whose value is null, so passing null drops
 * groupId or isFilter from the URL instead of sending an empty value. The primitive long and int
 * parameters are always sent. removeTechFromGroup reuses the RqAddTech body type, so add and
 * remove share one request shape. Paths are absolute and begin with a slash, so Retrofit resolves
 * them against the host of the base URL and ignores any path the base URL carries. The GET
 * endpoints send no body; the POST endpoints send either a typed bean or a raw body, both
 * serialized by the configured converter or taken as given.
 */
public interface WorkSortService {

    /**
     * 获取工作组列表
     *
     * @return Base Object of RpBasePage<WorkSort>
     */
    @GET("/club/api/ab/v1/shopshare/at-work-sort/group/list")
    HttpRequest<BaseJsonBean<RpBasePage<WorkSort>>> getGroupList();

    /**
     * 获取所有分组
     *
     * @return Base array of GroupInfo
     */
    @GET("/intranet/api/b/v1/group/list")
    HttpRequest<BaseJsonBean<List<GroupInfo>>> getAllGroups();

    /**
     * 获取工作组详情
     *
     * @param groupId 工作组Id
     * @return Base Object of WorkSort
     */
    @GET("/club/api/ab/v1/shopshare/at-work-sort/tech/group/detail")
    HttpRequest<BaseJsonBean<WorkSort>> getGroupDetail(@Query("groupId") long groupId);

    /**
     * 获取工作组内技师列表
     *
     * @param groupId 工作组Id
     * @return Base Object of RpBasePage<TechSortInfo>
     */
    @GET("/club/api/ab/v1/shopshare/at-work-sort/tech/group/list")
    HttpRequest<BaseJsonBean<RpBasePage<TechSortInfo>>> getGroupTechList(@Query("groupId") long groupId);

    /**
     * 获取未分组技师列表
     *
     * @param groupId 工作组ID
     * @return Base array of TechSortInfo Bean
     */
    @GET("/club/api/ab/v1/shopshare/at-work-sort/tech/ungrouped/list")
    HttpRequest<BaseJsonBean<List<TechSortInfo>>> getUngroupedTechList(@Query("groupId") Long groupId);

    /**
     * 服务类型操作详情列表
     *
     * @param serviceId 服务类型ID
     * @return Base Object of RuleOption
     */
    @GET("/intranet/api/b/v1/group/operate-pop-type")
    HttpRequest<BaseJsonBean<RuleOption>> getGroupOperatePopType(@Query("serviceId") long serviceId);

    /**
     * 内排排序
     *
     * @param workSort 排序请求
     * @return Base Object of WorkSort Bean
     */
    @POST("/club/api/ab/v1/shopshare/at-work-sort/group/sort/wisely")
    HttpRequest<BaseJsonBean<WorkSort>> sortGroupWisely(@Body RqUpdateWorkSort workSort);

    /**
     * 获取内排规则记录
     *
     * @param groupId 组Id
     * @return Base Object of RuleInfo Bean
     */
    @GET("/intranet/api/b/v1/group/config/rule/list")
    HttpRequest<BaseJsonBean<RuleInfo>> getGroupRuleList(@Query("groupId") long groupId);

    /**
     * 更新工作组规则
     *
     * @param requestBody toString后的json串
     * @return Base Object
     */
    @POST("/intranet/api/b/v1/group/config/rule/update")
    HttpRequest<BaseJsonBean<Object>> updateGroupRule(@Body RequestBody requestBody);

    /**
     * 添加技师到工作组
     *
     * @param rqAddTech 添加技师请求
     * @return Base Object
     */
    @POST("/intranet/api/b/v1/group/tech/add")
    HttpRequest<BaseJsonBean<Object>> addTechToGroup(@Body RqAddTech rqAddTech);

    /**
     * 从工作组移除技师
     *
     * @param rqAddTech 移除技师请求
     * @return Base Object
     */
    @POST("/intranet/api/b/v1/group/tech/delete")
    HttpRequest<BaseJsonBean<Object>> removeTechFromGroup(@Body RqAddTech rqAddTech);

    /**
     * 获取工作组操作记录
     *
     * @param page     页码
     * @param pageSize 每页数量
     * @param groupId  工作组Id
     * @return Base Object of RpBasePage<OperateRecord>
     */
    @GET("/intranet/api/b/v1/group/record/page")
    HttpRequest<BaseJsonBean<RpBasePage<OperateRecord>>> getGroupOperateRecords(@Query("page") int page, @Query("pageSize") int pageSize, @Query("groupId") long groupId);

    /**
     * 获取汇总信息
     *
     * @param groupId 工作组Id
     * @return Base Object of WorkSortStatistics Bean
     */
    @GET("/club/api/ab/v1/shopshare/at-work-sort/tech/summary")
    HttpRequest<BaseJsonBean<WorkSortStatistics>> getTechSummary(@Query("groupId") Long groupId);

    /**
     * 新建工作组
     *
     * @param requestBody toString后的json串
     * @return Base Object
     */
    @POST("/intranet/api/b/v1/group/new")
    HttpRequest<BaseJsonBean<Object>> createGroup(@Body RequestBody requestBody);

    /**
     * 更新工作组
     *
     * @param requestBody toString后的json串
     * @return Base Object
     */
    @POST("/intranet/api/b/v1/group/update")
    HttpRequest<BaseJsonBean<Object>> updateGroup(@Body RequestBody requestBody);

    /**
     * 删除工作组
     *
     * @param requestBody toString后的json串
     * @return Base Object
     */
    @POST("/intranet/api/b/v1/group/delete")
    HttpRequest<BaseJsonBean<Object>> deleteGroup(@Body RequestBody requestBody);

    /**
     * 更新技师超时信息
     *
     * @param requestBody toString后的json串
     * @return Base Object
     */
    @POST("/club/api/b/v1/tech/shopshare/overtime/update")
    HttpRequest<BaseJsonBean<Object>> updateTechOvertime(@Body RequestBody requestBody);

    /**
     * 技师停留信息修改
     *
     * @param requestBody toString后的json串
     * @return Base Object
     */
    @POST("/club/api/b/v1/tech/shopshare/stay/status/update")
    HttpRequest<BaseJsonBean<Object>> updateTechStayStatus(@Body RequestBody requestBody);

    /**
     * 获得技师当前服务状态
     *
     * @param isFilter 过滤条件
     * @return Base Object of RpTechListData Bean
     */
    @GET("/club/api/b/v1/shopshare/tech/status/list")
    HttpRequest<BaseJsonBean<RpTechListData>> getTechStatusList(@Query("isFilter") String isFilter);

    /**
     * 更新技师状态
     *
     * @param requestBody toString后的json串
     * @return Base Object
     */
    @POST("/club/api/b/v1/shopshare/tech/status/update")
    HttpRequest<BaseJsonBean<Object>> updateTechStatus(@Body RequestBody requestBody);

    /**
     * 获取技师服务详情
     *
     * @param techId 技师Id
     * @return Base Object of RpBasePage<RoomUserInfo>
     */
    @GET("/intranet/api/b/v2/shopshare/tech/service/detail")
    HttpRequest<BaseJsonBean<RpBasePage<RoomUserInfo>>> getTechServiceDetail(@Query("techId") long techId);
}

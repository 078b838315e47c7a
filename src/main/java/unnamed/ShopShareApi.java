/*
 * Declares the Retrofit HTTP calls the app makes for employees, technicians, albums, services,
 * accounts and SMS codes. Each method returns an HttpRequest wrapping a BaseJsonBean envelope
 * whose payload type is the bean, list or RpBasePage the endpoint yields. Calls that return no
 * data use Object as the payload type. The paths begin with a slash, so Retrofit resolves them
 * against the host of the base URL and drops any path the base URL carries.
 */
package unnamed;

import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.club.BannerInfo;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.bean.employee.EmployeeRole;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.tech.TechUserInfo;
import com.garvono.shop.share.http.BaseJsonBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Bodies typed as RequestBody are sent exactly as the caller built them, while EmployeeInfo bodies
 * are serialized by the converter configured on the Retrofit instance. Query parameters are
 * appended under their given names. In getEmployeePage a null categoryId is left out of the URL
 * entirely, because Retrofit skips null query values, and a null search or roleType string is
 * dropped the same way. The paging calls take page and pageSize as plain ints and get back an
 * RpBasePage of EmployeeInfo.
 */
public interface ShopShareApi {

    //校验序列号
    @GET("/club/api/b/v1/serial-no/verify")
    HttpRequest<BaseJsonBean<TechUserInfo>> verifySerialNo(@Query("serialNo") String serialNo);

    //根据手机号，获取技师信息
    @GET("/account/api/b/v1/club/phone/detail")
    HttpRequest<BaseJsonBean<TechUserInfo>> getTechByPhone(@Query("phone") String phone);

    //获取员工详情
    @GET("/club/api/b/v1/employee/shopshare/detail")
    HttpRequest<BaseJsonBean<EmployeeInfo>> getEmployeeDetail(@Query("employeeId") long employeeId);

    //离职详情
    @GET("/club/api/b/v1/employee/shopshare/dimission/detail")
    HttpRequest<BaseJsonBean<EmployeeInfo>> getDimissionDetail(@Query("id") long id);

    //离职
    @POST("/club/api/b/v1/employee/shopshare/dimission/new")
    HttpRequest<BaseJsonBean<Object>> createDimission(@Body RequestBody body);

    //保存员工
    @POST("/club/api/b/v1/employee/shopshare/save")
    HttpRequest<BaseJsonBean<Object>> saveEmployee(@Body EmployeeInfo info);

    //修改密码
    @POST("/account/api/b/v2/club/pwd/update")
    HttpRequest<BaseJsonBean<Object>> updatePassword(@Body RequestBody body);

    //离职员工分页列表
    @GET("/club/api/b/v1/employee/shopshare/dimission/page")
    HttpRequest<BaseJsonBean<RpBasePage<EmployeeInfo>>> getDimissionPage(@Query("search") String search, @Query("page") int page, @Query("pageSize") int pageSize);

    //添加技师相册
    @POST("/club/api/b/v1/tech/shopshare/album/new")
    HttpRequest<BaseJsonBean<Object>> createAlbum(@Body RequestBody body);

    //技师相册列表
    @GET("/club/api/b/v1/tech/shopshare/album/list")
    HttpRequest<BaseJsonBean<List<BannerInfo>>> getAlbumList(@Query("techId") long techId);

    //技师服务列表
    @GET("/club/api/b/v1/tech/shopshare/service/list")
    HttpRequest<BaseJsonBean<List<ProjectInfo>>> getServiceList(@Query("techId") long techId);

    //验证姓名是否重复
    @GET("/club/api/b/v1/employee/shopshare/verify/name")
    HttpRequest<BaseJsonBean<Object>> verifyEmployeeName(@Query("name") String name);

    //编辑员工详情
    @POST("/account/api/b/v1/club/update")
    HttpRequest<BaseJsonBean<Object>> updateClub(@Body EmployeeInfo info);

    //短信验证码
    @GET("/club/api/abc/v1/sms/verify/code")
    HttpRequest<BaseJsonBean<Object>> verifySmsCode(@Query("phone") String phone);

    //各角色员工数量
    @GET("/club/api/b/v1/employee/shopshare/role/count")
    HttpRequest<BaseJsonBean<EmployeeRole>> getRoleCount();

    //项目模块数量接口
    @GET("/club/api/b/v1/category/shopshare/count/list")
    HttpRequest<BaseJsonBean<List<ProjectCategoryInfo>>> getCategoryCountList(@Query("type") int type);

    //修改员工信息
    @POST("/club/api/b/v1/employee/shopshare/info/update")
    HttpRequest<BaseJsonBean<Object>> updateEmployeeInfo(@Body RequestBody body);

    // 更新服务
    @POST("/club/api/b/v1/tech/shopshare/service/update")
    HttpRequest<BaseJsonBean<Object>> updateServiceItem(@Body RequestBody body);

    //相册删除
    @POST("/club/api/b/v1/tech/shopshare/album/delete")
    HttpRequest<BaseJsonBean<Object>> deleteAlbum(@Body RequestBody body);

    // 更新展示开关
    @POST("/club/api/b/v1/tech/show/switch/update")
    HttpRequest<BaseJsonBean<Object>> updateShowSwitch(@Body RequestBody body);

    /**
     * 获取员工分页列表
     *
     * @param page          页码
     * @param pageSize      每页数量
     * @param roles         角色类型
     * @param search        搜索关键字
     * @param queryCategory 根据项目id查询
     * @return obs
     */
    @GET("/club/api/b/v1/employee/shopshare/page")
    HttpRequest<BaseJsonBean<RpBasePage<EmployeeInfo>>> getEmployeePage(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("roleType") String roles,
            @Query("search") String search,
            @Query("categoryId") Long queryCategory
    );
}

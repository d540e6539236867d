/*
 * Exposes Struts2 actions under /wtgl/yj that look up invoice, mailing and mailing-status data by
 * application serial number, mark an order's processing state, return the logged-in user's
 * tax-authority name, and export a client-supplied grid to Excel. Four of the actions read one
 * request parameter, call the shared IYjBusiness service obtained once from BondeInterfaceFactory
 * at class initialization, and write its ResultVO to the response. None of the methods catch
 * exceptions; they declare throws Exception, so failures propagate to the framework.
 */
package cn.com.talvonia.wslz.web.action.yj;

import cn.com.talvonia.bonde.commons.BondeInterfaceFactory;
import cn.com.talvonia.bonde.commons.vo.ResultVO;
import cn.com.talvonia.platform.commons.utils.SwjgUtil;
import cn.com.talvonia.platform.commons.vo.SwjgVo;
import cn.com.talvonia.platform.tygld.web.actions.common.CommonAction;
import cn.com.talvonia.platform.wssq.commons.enums.YjEnum;
import cn.com.talvonia.platform.wssq.commons.vo.QueryVO;
import cn.com.talvonia.wsbsfwt.wscl.bussiness.yj.IYjBusiness;
import cn.com.talvonia.wslz.commons.utils.ExportExcelAndDateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;

@Namespace("/wtgl/yj")
public class YjAction extends CommonAction {

    private static final long serialVersionUID = 1L;
    private static IYjBusiness yjBusiness = (IYjBusiness) BondeInterfaceFactory.getInstance().
            getInterface("cn.com.talvonia.wsbsfwt.wscl.bussiness.yj.IYjBusiness");
    private static Logger log = Logger.getLogger(YjAction.class);

    /**
     * 查询发票信息
     *
     * @throws Exception
     */
    @Action(value = "queryFpxx")
    public void queryFpxx() throws Exception {
        ResultVO resultVO = yjBusiness.getFpXx(getParamter("sqxh"));
        write(resultVO);
    }
    /**
     * 查询邮寄信息
     *
     * @throws Exception
     */
    @Action(value = "queryBySqxh")
    public void queryBySqxh() throws Exception {
        ResultVO resultVO = yjBusiness.queryBySqxh(getParamter("sqxh"));
        write(resultVO);
    }
    /**
     * 查询当前登录用户所属税务机关名称
     *
     * @throws Exception
     */
    @Action(value = "querySwjgMc")
    public void querySwjgMc() throws Exception {
    	// The tax-authority code comes from the session attribute loginUserSwjgdm, not from the
    	// request, so the name always reflects the logged-in user.
    	String swjgdm = (String)this.getSession().getAttribute("loginUserSwjgdm");
    	SwjgVo swjgVo = SwjgUtil.getSwjgVo(swjgdm);
    	String swjgMc = swjgVo.getSwjgmc();
        write(ResultVO.setSuccess(swjgMc));
    }

    /**
     * 查询邮寄状态
     */
    @Action(value = "queryYjqk")
    public void queryYjqk() throws Exception {
        // queryYjqk takes a QueryVO rather than a plain string, so sqxh is set on an otherwise
        // empty query object.
        QueryVO queryVo = new QueryVO();
        queryVo.setSqxh(getParamter("sqxh"));
        ResultVO resultVO = yjBusiness.queryYjqk(queryVo);
        write(resultVO);
    }

    /**
     * 更新邮寄操作状态
     */
    @Action(value = "updateState")
    public void updateState() throws Exception {
        // Sets the processing state to the YTD constant of YjEnum.Clzt for the order identified by
        // the ddh parameter.
        ResultVO resultVO = yjBusiness.updateClztByDdh(YjEnum.Clzt.YTD.getValue(), getParamter("ddh"));
        write(resultVO);
    }
    /**
     * 邮寄订单统一查询信息导出
     *
     * @throws Exception
     */
    @Action(value = "excelYjddxx")
    public void excelYjddxx() throws Exception {
        log.debug("邮寄订单统一查询信息开始导出");

        // 获取表格数据
        String gridData = getParamter("gridData");
        String columnsInfo = getParamter("columnsInfo");

        // gridData is expected as a JSON array of row objects and columnsInfo as a JSON array of
        // objects carrying header and field keys.
        JSONArray gridDataArray = JSONArray.parseArray(gridData);
        JSONArray columnsInfoArray = JSONArray.parseArray(columnsInfo);

        // Both lists are filled in the same loop, so they stay aligned by index in column order.
        List<String> headNames = new ArrayList<String>();
        List<String> fieldNames = new ArrayList<String>();

        //获得header
        for (int i = 0; i < columnsInfoArray.size(); i++) {
            // For example, columnsInfo [{header:"订单号",field:"ddh"}] gives headNames ["订单号"] and
            // fieldNames ["ddh"]; a column lacking a key contributes null at that index.
            JSONObject column = columnsInfoArray.getJSONObject(i);
            headNames.add(column.getString("header"));
            fieldNames.add(column.getString("field"));
        }

        // 导出Excel工具
        ExportExcelAndDateUtil.yjddxxExportExcel(this.getResponse(), headNames, fieldNames, gridDataArray);
        log.debug("邮寄订单统一查询信息导出结束");
    }
}

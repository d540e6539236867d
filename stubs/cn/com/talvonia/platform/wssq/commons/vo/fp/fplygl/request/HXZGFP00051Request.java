/*
 * Stand-in for the core tax system's invoice issuance request.
 */
package cn.com.talvonia.platform.wssq.commons.vo.fp.fplygl.request;

import java.util.ArrayList;
import java.util.List;

public class HXZGFP00051Request {

    private FPLyVO lyVO;
    private MxVOList mxVOList;

    public FPLyVO getLyVO() {
        return lyVO;
    }

    public void setLyVO(FPLyVO lyVO) {
        this.lyVO = lyVO;
    }

    public MxVOList getMxVOList() {
        return mxVOList;
    }

    public void setMxVOList(MxVOList mxVOList) {
        this.mxVOList = mxVOList;
    }

    public static class MxVOList {

        private List<FPLyMxJcVO> mxVOListlb = new ArrayList<FPLyMxJcVO>();

        public List<FPLyMxJcVO> getMxVOListlb() {
            return mxVOListlb;
        }

        public void setMxVOListlb(List<FPLyMxJcVO> mxVOListlb) {
            this.mxVOListlb = mxVOListlb;
        }
    }
}

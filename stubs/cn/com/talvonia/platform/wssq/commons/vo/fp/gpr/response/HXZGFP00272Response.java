/*
 * Stand-in for the core tax system's answer of a taxpayer's approved invoice purchasers.
 */
package cn.com.talvonia.platform.wssq.commons.vo.fp.gpr.response;

import java.util.ArrayList;
import java.util.List;

public class HXZGFP00272Response {

    private FppzhdgprxxGrid fppzhdgprxxGrid;

    public FppzhdgprxxGrid getFppzhdgprxxGrid() {
        return fppzhdgprxxGrid;
    }

    public void setFppzhdgprxxGrid(FppzhdgprxxGrid fppzhdgprxxGrid) {
        this.fppzhdgprxxGrid = fppzhdgprxxGrid;
    }

    public static class FppzhdgprxxGrid {

        private List<FPPzhdgprxxVO> fppzhdgprxxGridlb = new ArrayList<FPPzhdgprxxVO>();

        public List<FPPzhdgprxxVO> getFppzhdgprxxGridlb() {
            return fppzhdgprxxGridlb;
        }

        public void setFppzhdgprxxGridlb(List<FPPzhdgprxxVO> fppzhdgprxxGridlb) {
            this.fppzhdgprxxGridlb = fppzhdgprxxGridlb;
        }
    }
}

/*
 * Holds five feature switches, each wrapped in a StatusBean with one int status. A missing block
 * makes its getter return null, so check it before calling getStatus(). A block present without a
 * status reads 0.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other;

public class BusinessConfigBean {
    private StatusBean make;
    private StatusBean change;
    private StatusBean save;
    private StatusBean prints;
    private StatusBean artificial;

    public StatusBean getMake() {
        return make;
    }

    public StatusBean getChange() {
        return change;
    }

    public StatusBean getSave() {
        return save;
    }

    public StatusBean getPrints() {
        return prints;
    }

    public StatusBean getArtificial() {
        return artificial;
    }

    public static class StatusBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}

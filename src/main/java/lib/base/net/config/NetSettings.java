package lib.base.net.config;

/**
 * Network monitoring switches from the app config: whether request timings are reported, how many
 * are batched before a report is posted, and where reports go.
 */
public class NetSettings {
    private boolean monitorNet;
    private int minPostSize = 30;
    private String reportUrl;

    public boolean isMonitorNet() {
        return monitorNet;
    }

    public void setMonitorNet(boolean monitorNet) {
        this.monitorNet = monitorNet;
    }

    public int getMinPostSize() {
        return minPostSize;
    }

    public void setMinPostSize(int minPostSize) {
        this.minPostSize = minPostSize;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }
}

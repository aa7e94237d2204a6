// Stand-in for the CyreLio (DT) analytics SDK's ai.cyrelio.analytics.OnCyreLioIdListener: receives the
// install's analytics id, asynchronously.
package ai.cyrelio.analytics;

public interface OnCyreLioIdListener {
    void onCyreLioIdCompleted(String id);
}

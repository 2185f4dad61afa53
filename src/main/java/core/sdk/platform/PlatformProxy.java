/*
 * Global holder where platform code registers its ads, analytics, in-app review and Play Games
 * implementations, so shared code can reach them through getInstance. Each field stays null until
 * its init method is called.
 */
package core.sdk.platform;

public class PlatformProxy {
  public static PlatformProxy proxy;

  public IGooglePlayServicesController googlePlayServicesController;

  public IAdsController adsController;
  public IAnalyticsController analyticsController;
  public IInAppReviewController inAppReviewController;

  /**
   * Creates the single instance on the first call; the public static field itself can also be read
   * or replaced directly.
   */
  public static PlatformProxy getInstance() {
    if (proxy == null) {
      proxy = new PlatformProxy();
    }
    return proxy;
  }

  public void initAnalytics(IAnalyticsController analyticsController) {
    this.analyticsController = analyticsController;
  }

  public void initAds(IAdsController adsController) {
    this.adsController = adsController;
  }

  public void initInAppReview(IInAppReviewController inAppReviewController) {
    this.inAppReviewController = inAppReviewController;
  }

  public void initGooglePlayServices(IGooglePlayServicesController googlePlayServicesController) {
    this.googlePlayServicesController = googlePlayServicesController;
  }
}

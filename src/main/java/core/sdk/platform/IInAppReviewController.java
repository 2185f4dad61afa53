package core.sdk.platform;

/**
 * Interface for in-app review functionality
 */
public interface IInAppReviewController {
    /**
     * Show the in-app review dialog
     * @param onComplete Runnable to execute when review flow completes
     */
    void showInAppReview(Runnable onComplete);
}

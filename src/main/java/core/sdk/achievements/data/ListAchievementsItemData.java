/*
 * Declares a public class with no fields or methods of its own.
 */
package core.sdk.achievements.data;

public class ListAchievementsItemData {

}

/*
 * Names the leaderboard images. Constants other than background and tableBackground double as
 * atlas region names.
 */
package core.sdk.leaderboard.ui;

public enum LeaderboardResourceName {
    background,
    logo,
    tagBackground,
    tagSelectedBackground,
    tableBackground,
    tableRow,
    tableUserRow,
    top1,
    top2,
    top3,
    medalUser,
    star,
    rankBadge,
}

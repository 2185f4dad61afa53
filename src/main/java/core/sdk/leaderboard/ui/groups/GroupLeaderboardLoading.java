/*
 * Holds two prebuilt 600×100 banners, loading and failure, made from the tableUserRow atlas region
 * at construction, and switches between them by adding and removing children.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.scenes.scene2d.Group;

import core.classes.GUI;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.ui.LeaderboardResource;
import core.sdk.leaderboard.ui.LeaderboardResourceName;

public class GroupLeaderboardLoading extends Group {
    Group imgLoading = GUI.createButton(LeaderboardResource.getInstance().textureAtlas.findRegion(LeaderboardResourceName.tableUserRow.name()),"LOADING...", 600,100,
    LeaderboardConfig.FONT_TEXT, 0.7f, 0f, 0);
    Group imgLoadingFail = GUI.createButton(LeaderboardResource.getInstance().textureAtlas.findRegion(LeaderboardResourceName.tableUserRow.name()),"TRY AGAIN LATER T_T", 600,100,
            LeaderboardConfig.FONT_TEXT, 0.7f,0,0);

    /**
     * Does not remove the failure banner, so calling it after showLoadingFail shows both.
     */
    public void showLoading(){
        this.addActor(imgLoading);
    }
    public void hideLoading(){
        this.removeActor(imgLoading);
    }

    public void showLoadingFail(){
        this.removeActor(imgLoading);
        this.addActor(imgLoadingFail);
    }
}

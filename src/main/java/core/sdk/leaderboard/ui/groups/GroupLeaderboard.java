/*
 * Root leaderboard panel that builds a layered group tree, the static artwork, a loading banner, a
 * tag selector and a results table. Construction follows a fixed order: layers first, since every
 * later step adds into groupFront, then artwork and the loading banner, then tags, then the table
 * load. The tag selector reports choices through fireGroupLeaderboardTagsTagChange, which stores
 * the tag on the table and reloads; loadLeaderboardTable then either rebuilds the table or shows
 * the failure banner, depending on the current tag.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import core.classes.GUI;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardService;
import core.sdk.leaderboard.LeaderboardStatus;
import core.sdk.leaderboard.ui.LeaderboardResource;
import core.sdk.leaderboard.ui.LeaderboardResourceName;
import core.sdk.leaderboard.ui.events.IEventGroupLeaderboard;
import core.sdk.leaderboard.ui.events.IEventGroupLeaderboardTags;

public class GroupLeaderboard extends Group implements IEventGroupLeaderboardTags {
    public GroupEditUserNameField groupEditUserInfo;
    public GroupLeaderboardLoading groupLeaderboardLoading;
    public GroupLeaderboardTags groupLeaderboardTags;

    public GroupLeaderboardTable groupLeaderboardTable;

    public Group groupBack;
    public Group groupMiddle;
    public Group groupFront;

    public Group groupOver;

    public IEventGroupLeaderboard events;

    public GroupLeaderboard(IEventGroupLeaderboard _events) {
        this.events = _events;
        init();
    }

    /**
     * Order matters: later steps add into groupFront from initBackAndFrontGroups, and
     * initUserInfoThenLeaderboard needs groupLeaderboardLoading from initElements.
     */
    public void init() {
        initBackAndFrontGroups();
        initElements();
        initGroupLeaderboardTags();
        initUserInfoThenLeaderboard();
    }

    public void initGroupLeaderboardTags() {
        this.groupLeaderboardTags = new GroupLeaderboardTags(this);
        groupFront.addActor(this.groupLeaderboardTags);
    }

    public void initUserInfoThenLeaderboard() {
        groupLeaderboardLoading.showLoading();
        // No table exists during construction, so getCurrentRequestTagName returns the
        // GAME_LEADERBOARD_OFFLINE constant itself and this branch builds the table at once; ==
        // matches only that same String object.
        if (getCurrentRequestTagName() == LeaderboardConfig.GAME_LEADERBOARD_OFFLINE) {
            loadLeaderboardTable();
        } else {
            // The first callback creates the name editor and loads the table when the editor
            // closes, or right away if LeaderboardStatus already marks the name as edited; the
            // second shows the failure banner.
            LeaderboardService.getUserOfDevice(new RunnableAction() {
                @Override
                public void run() {
                    initGroupEditUserInfo();
                    groupEditUserInfo.setOnCloseEvent(new RunnableAction() {
                        @Override
                        public void run() {
                            loadLeaderboardTable();
                            LeaderboardStatus.getInstance().setIsEditedUserName();
                        }
                    });

                    if (LeaderboardStatus.getInstance().isEditedUserName) {
                        loadLeaderboardTable();
                    }
                }
            }, new RunnableAction() {
                @Override
                public void run() {
                    groupLeaderboardLoading.showLoadingFail();
                }

            });
        }
    }

    public void initGroupEditUserInfo() {
        this.groupEditUserInfo = new GroupEditUserNameField();
        this.groupEditUserInfo.setVisible(false);
        LeaderboardStatus.getInstance().setIsEditedUserName();
    }

    /**
     * Draw order is groupBack, then groupFront with groupMiddle as its first child so it sits
     * under everything else in front, then groupOver on top.
     */
    public void initBackAndFrontGroups() {
        groupBack = new Group();
        groupMiddle = new Group();
        groupFront = new Group();

        groupOver = new Group();

        addActor(groupBack);
        addActor(groupFront);
        groupFront.addActor(groupMiddle);

        addActor(groupOver);
    }
    /**
     * Only the offline tag builds a table: it hides the loading banner and rebuilds; any other tag
     * shows the failure banner and detaches the current table, whose object and tag stay
     * referenced.
     */
    public void loadLeaderboardTable(){
        if(getCurrentRequestTagName() != LeaderboardConfig.GAME_LEADERBOARD_OFFLINE){
            groupLeaderboardLoading.showLoadingFail();
            if(this.groupLeaderboardTable != null){
                this.groupLeaderboardTable.remove();
            }
        }else{
            groupLeaderboardLoading.hideLoading();
            initLeaderboardTable();
        }
    }

    /**
     * Falls back to the offline constant until a table exists, then reports the table's own tag,
     * so a chosen tag carries over when the table is rebuilt.
     */
    public String getCurrentRequestTagName(){
        if(this.groupLeaderboardTable == null) return LeaderboardConfig.GAME_LEADERBOARD_OFFLINE;
        return this.groupLeaderboardTable.currentRequestTagName;
    }

    /**
     * Reads the tag before removing the old table so the new one inherits it; the new table's
     * tag-change callback leads back into loadLeaderboardTable.
     */
    public void initLeaderboardTable() {
        String currentRequestTagName = getCurrentRequestTagName();
        if(this.groupLeaderboardTable != null){
            this.groupLeaderboardTable.remove();
        }
        this.groupLeaderboardTable = new GroupLeaderboardTable(currentRequestTagName);
        this.groupLeaderboardTable.setOrigin(Align.center);
        this.groupLeaderboardTable.setPosition(0,0, Align.center);
        this.groupLeaderboardTable.setZIndex(1);
        this.groupLeaderboardTable.setOnTagChange(new RunnableAction(){
            @Override
            public void run() {
                loadLeaderboardTable();
            }
        });


        groupFront.addActor(this.groupLeaderboardTable);
    }

    /**
     * Positions are relative to this group's origin: title 290 above, rank strip 380 below; the
     * loading group is added after the three images so its banners draw over them.
     */
    public void initElements() {
        groupLeaderboardLoading = new GroupLeaderboardLoading();
        Image iconLeaderboard = LeaderboardResource.getInstance().createImage(LeaderboardResourceName.tableBackground);
        iconLeaderboard.setPosition(0, 0, Align.center);

        Image imgTitle = GUI.createImage(LeaderboardResource.getInstance().textureAtlas.findRegion("title"), 85, 45);
        imgTitle.setPosition(0,290, Align.center);

        Image bgTextRank = GUI.createImage(LeaderboardResource.getInstance().textureAtlas.findRegion("bgTextRank"));
        bgTextRank.setPosition(0, -380, Align.center);
        groupLeaderboardLoading.setPosition(0,0, Align.center);



        groupFront.addActor(iconLeaderboard);
        groupFront.addActor(imgTitle);
        groupFront.addActor(bgTextRank);
        groupFront.addActor(groupLeaderboardLoading);
    }

    /**
     * Requires groupLeaderboardTable to exist, since the tag is written onto it before the reload
     * chooses between rebuilding and the failure banner.
     */
    @Override
    public void fireGroupLeaderboardTagsTagChange(String nameTag) {
        this.groupLeaderboardTable.currentRequestTagName = nameTag;
        loadLeaderboardTable();
    }
}

/*
 * Builds and runs the leaderboard screen as a layered scene2d stage: a background layer, a front
 * panel that fades and holds the table and headers, and an overlay for tags and the user-info
 * editor. Construction runs init, which rebuilds every layer and then requests the device's user.
 * The table loads only when LeaderboardStatus reports the user name as edited. A tag change, from
 * the tag group or from the table, reloads the table and replaces the old table group. Closing the
 * user-info editor reruns init and show, and the exit button fades the panel out before asking the
 * proxy to go home.
 */
package core.sdk.leaderboard.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.Config;
import com.game.classes.commongroups.GroupBtnExit;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardData;
import core.sdk.leaderboard.LeaderboardService;
import core.sdk.leaderboard.LeaderboardStatus;
import core.sdk.leaderboard.ui.events.IEventGroupLeaderboardTags;
import core.sdk.leaderboard.ui.groups.GroupEditUserInfo;
import core.sdk.leaderboard.ui.groups.GroupLeaderboardLoading;
import core.sdk.leaderboard.ui.groups.GroupLeaderboardTable;
import core.sdk.leaderboard.ui.groups.GroupLeaderboardTags;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

public class LeaderboardScreen extends BaseGdxScreen implements IEventGroupLeaderboardTags {

    public GroupLeaderboardLoading groupLeaderboardLoading;
    public Image imgBackground;
    public GroupBtnExit imgBtnExit;
    public Label lbTopRank;
    public Label lbUserName;
    public Label lbMoney;
    public Image retangleUser;
    public Image rankBadge;

    public GroupLeaderboardTable groupLeaderboardTable;
    public GroupEditUserInfo groupEditUserInfo;
    public GroupLeaderboardTags groupLeaderboardTags;

    //region atributos da tela
    public Group groupBack;
    public Group groupMiddle;
    public Group groupFront;
    public Group groupOver;
    /**
     * This is the stage size passed by the caller. It centres the background and the loading
     * group, while the other elements are placed from Config.CENTER.
     */
    public Float width;
    public Float height;

    //endregion


    public IScreenProxy sceneProxy;

    /**
     * Builds the whole screen and starts the fade-in. init also starts the user request, whose
     * callbacks create the editor and may load the table.
     */
    public LeaderboardScreen(Float width, Float height, IScreenProxy sceneProxy) {
        this.width = width;
        this.height = height;
        this.sceneProxy = sceneProxy;
        this.init();
        show();
    }

    @Override
    public void show() {
        super.show();



        // groupFront starts hidden (see initBackAndFrontGroups). Here it is made visible at alpha
        // 0 and faded to full opacity over 0.1 seconds.
        groupFront.setOrigin(Align.center);
        groupFront.setVisible(true);
        groupFront.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.parallel(
                        Actions.alpha(1, 0.1f)
                )
        ));
    }



    @Override
    public void hide() {
        super.hide();
        groupFront.setOrigin(Align.center);
        // Scale and alpha are reset first so the fade always starts from a fully shown panel. The
        // home-screen switch is the last step of the sequence, so it runs only after the
        // 0.1-second fade and the hiding have finished.
        groupFront.addAction(Actions.sequence(
                Actions.scaleTo(1, 1),
                Actions.alpha(1),
                Actions.parallel(
                        Actions.alpha(0, 0.1f)
                ), Actions.visible(false),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        sceneProxy.goHomeScreen();
                    }
                })
        ));

    }

    /**
     * Order matters. The groups must exist before elements are added to them, and initElements
     * creates the loading group that initUserInfoThenLeaderboard shows. Calling init again clears
     * the stage and rebuilds everything, including a fresh tags group.
     */
    public void init() {
        initBackAndFrontGroups();

        initElements();

        initGroupLeaderboardTags();

        initUserInfoThenLeaderboard();
    }

    public void initGroupLeaderboardTags() {
        groupLeaderboardTags = new GroupLeaderboardTags(this);

        groupOver.addActor(groupLeaderboardTags);


    }

    /**
     * On success the edit-user group is created and its close handler is wired. The table loads at
     * once only if the status reports the name as edited; otherwise it waits for the dialog to
     * close and the screen to rebuild. On failure the loading group shows its failure state.
     */
    public void initUserInfoThenLeaderboard() {
        groupLeaderboardLoading.showLoading();

        LeaderboardService.getUserOfDevice(
                new RunnableAction() {
                    @Override
                    public void run() {
                        LeaderboardScreen.this.initGroupEditUserInfo();

                        // Rebuild the whole screen once the user info dialog is closed
                        LeaderboardScreen.this.groupEditUserInfo.setOnCloseEvent(new RunnableAction() {
                            @Override
                            public void run() {
                                // The status is updated before init, so the rebuilt screen's check
                                // of isEditedUserName sees the change.
                                LeaderboardStatus.getInstance().setIsEditedUserName();
                                LeaderboardScreen.this.init();
                                LeaderboardScreen.this.show();
                            };
                        });

                        if (LeaderboardStatus.getInstance().isEditedUserName) {
                            LeaderboardScreen.this.loadLeaderboardTable();
                        }
                    }
                },
                new RunnableAction() {
                    @Override
                    public void run() {
                        LeaderboardScreen.this.groupLeaderboardLoading.showLoadingFail();
                    }
                }
        );
    }

    public void initGroupEditUserInfo() {
        groupEditUserInfo = new GroupEditUserInfo();

        // The editor goes into the overlay group, so it draws above the front panel and outside
        // its fade. It is hidden when the name is already marked edited.
        groupOver.addActor(groupEditUserInfo);

        LeaderboardStatus.getInstance().setIsEditedUserName();
        if (LeaderboardStatus.getInstance().isEditedUserName) {
            groupEditUserInfo.setVisible(false);
        }
    }

    public void initBackAndFrontGroups() {
        // stage.clear drops every actor from earlier passes, so a rebuild never stacks duplicate
        // layers. groupMiddle lives inside groupFront and fades with it, and groupOver is added
        // last so it draws on top.
        stage.clear();
        groupBack = new Group();
        groupMiddle = new Group();
        groupFront = new Group();
        groupOver = new Group();
        stage.addActor(groupBack);
        stage.addActor(groupFront);
        groupFront.addActor(groupMiddle);
        stage.addActor(groupOver);

        groupFront.setVisible(false);
    }


    /**
     * Success hides the loading indicator and rebuilds the table. Failure shows the failure state
     * and leaves any existing table in place.
     */
    public void loadLeaderboardTable() {
        LeaderboardService.getLeaderboardUser(
                new RunnableAction() {
                    @Override
                    public void run() {
                        LeaderboardScreen.this.groupLeaderboardLoading.hideLoading();
                        LeaderboardScreen.this.initLeaderboardTable();
                    }
                },
                new RunnableAction() {
                    @Override
                    public void run() {
                        LeaderboardScreen.this.groupLeaderboardLoading.showLoadingFail();
                    }
                },
                getCurrentRequestTagName()
        );
    }

    /**
     * Before any table exists, the default tag from LeaderboardData is used. init never resets
     * groupLeaderboardTable, so a tag chosen earlier survives a full rebuild.
     */
    public String getCurrentRequestTagName() {
        if (groupLeaderboardTable == null) {
            return LeaderboardData.requestTagName;
        }

        return groupLeaderboardTable.currentRequestTagName;
    }

    public void initLeaderboardTable() {
        String currentRequestTagName = getCurrentRequestTagName();



        if (groupLeaderboardTable != null) {
            // The old table is detached before a new one is built, so repeated reloads leave only
            // one table on the front panel.
            groupLeaderboardTable.remove();
        }


        groupLeaderboardTable = new GroupLeaderboardTable(currentRequestTagName);
        groupLeaderboardTable.setOrigin(Align.center);
        groupLeaderboardTable.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        groupLeaderboardTable.setZIndex(1);
        // A tag change inside the table starts a full reload, and that reload replaces this very
        // group.
        groupLeaderboardTable.setOnTagChange(new RunnableAction() {
            @Override
            public void run() {
                LeaderboardScreen.this.loadLeaderboardTable();
            };
        });
        // A user-row click reopens the editor created in initGroupEditUserInfo.
        groupLeaderboardTable.setOnUserRowClick(new RunnableAction() {
            @Override
            public void run() {
                LeaderboardScreen.this.groupEditUserInfo.show();
            };
        });


        groupFront.addActor(groupLeaderboardTable);
    }


    /**
     * Builds the static parts: the background goes in groupBack at 1.2 scale, and the table
     * background, rank badge, three yellow column headers, user rectangle, exit button and loading
     * group go in groupFront. The headers sit 150 units below the table's top edge, at x offsets
     * of -220, -15 and +220 from the centre. For a TABLE_SIZE.y of 950 that puts them at CENTER.y
     * + 475 - 150 = CENTER.y + 325.
     */
    public void initElements() {
        groupLeaderboardLoading = new GroupLeaderboardLoading();

        imgBackground = LeaderboardResource.getInstance().createImage(LeaderboardResourceName.background);
        imgBackground.setScale(1.2f);
        imgBackground.setOrigin(Align.center);
        imgBackground.setPosition(width / 2, height / 2, Align.center);



        Image image = GUI.createImage(LeaderboardResource.getInstance().textureTableBackground);
        image.setOrigin(Align.center);
        // The size is fixed at 620 by 950, whatever the texture's own size.
        image.setSize(620, 950);
        image.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);

        rankBadge = GUI.createImage(LeaderboardResource.getInstance().textureAtlas.findRegion("rankBadge"));
        rankBadge.setOrigin(Align.center);
        // The badge is placed at 1.75 times CENTER.y, for example 1120 when CENTER.y is 640.
        rankBadge.setPosition(Config.CENTER.x, Config.CENTER.y * 1.75f, Align.center);

        lbTopRank = GUI.createLabel(LeaderboardConfig.FONT_TEXT, Util.getTextLocale("lbTopRank").toUpperCase());
        lbTopRank.setColor(Config.COLOR_YELLOW);
        lbTopRank.setFontScale(0.6f);
        lbTopRank.setPosition(Config.CENTER.x - 220, Config.CENTER.y + LeaderboardConfig.TABLE_SIZE.y / 2 - 150, Align.center);

        lbUserName = GUI.createLabel(LeaderboardConfig.FONT_TEXT, Util.getTextLocale("lbUserName").toUpperCase());
        lbUserName.setColor(Config.COLOR_YELLOW);
        lbUserName.setFontScale(0.6f);
        lbUserName.setPosition(Config.CENTER.x - 15, Config.CENTER.y + LeaderboardConfig.TABLE_SIZE.y / 2 - 150, Align.center);

        lbMoney = GUI.createLabel(LeaderboardConfig.FONT_TEXT, Util.getTextLocale("lbMoney").toUpperCase());
        lbMoney.setColor(Config.COLOR_YELLOW);
        lbMoney.setFontScale(0.6f);
        lbMoney.setPosition(Config.CENTER.x + 220, Config.CENTER.y + LeaderboardConfig.TABLE_SIZE.y / 2 - 150, Align.center);


        retangleUser = GUI.createImage(LeaderboardResource.getInstance().textureAtlas.findRegion("retangleUser"));
        // This mirrors the headers: the rectangle sits 150 units above the table's bottom edge.
        retangleUser.setPosition(Config.CENTER.x, Config.CENTER.y - LeaderboardConfig.TABLE_SIZE.y / 2 + 150, Align.center);


        imgBtnExit = new GroupBtnExit();
        imgBtnExit.setScale(0.7f);
        imgBtnExit.setPosition(Config.CENTER.x + 280, Config.CENTER.y + LeaderboardConfig.TABLE_SIZE.y / 2 - 50, Align.center);
        imgBtnExit.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // hide runs the fade-out and then returns home through the proxy.
                LeaderboardScreen.this.hide();


            }
        });

        groupLeaderboardLoading.setPosition(width / 2, height / 2, Align.center);

        groupBack.addActor(imgBackground);

        groupFront.addActor(image);

        groupFront.addActor(imgBtnExit);

        groupFront.addActor(rankBadge);
        groupFront.addActor(lbTopRank);
        groupFront.addActor(lbUserName);
        groupFront.addActor(lbMoney);
        groupFront.addActor(retangleUser);


        // The loading group is added last so it draws above the other front elements.
        groupFront.addActor(groupLeaderboardLoading);
    }

    @Override
    public void fireGroupLeaderboardTagsTagChange(String requestTagName) {
        // The new tag is ignored until a table exists, so tag clicks before the first load do
        // nothing. Otherwise the tag is stored on the table, where getCurrentRequestTagName reads
        // it for the reload.
        if (groupLeaderboardTable != null) {
            groupLeaderboardTable.currentRequestTagName = requestTagName;
            loadLeaderboardTable();
        }
    }

}

/*
 * Builds the leaderboard panel from the shared LeaderboardData.dataLeaderboard, and the
 * constructor calls init to run initImages, initTable and initCurrentUserRow in that order.
 * initTable numbers up to the first seven leaderboard entries from 1 upward and lays each one out
 * with createRow inside a vertically scrolling table. initCurrentUserRow then adds a separate row
 * for the signed-in user below the table. It flags that user as current first, so createRow picks
 * the highlighted row art and the shifted rank. Clicking that row runs onUserRowClick, and
 * currentRequestTagName decides whether getSymbol returns a star or an empty image.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.Config;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardData;
import core.sdk.leaderboard.data.User;
import core.sdk.leaderboard.ui.LeaderboardResource;
import core.sdk.leaderboard.ui.LeaderboardResourceName;

public class GroupLeaderboardTable extends Group {


    /**
     * The leaderboard tag this table shows. It defaults to the coins leaderboard and is only read
     * by getSymbol.
     */
    public String currentRequestTagName = LeaderboardConfig.GAME_LEADERBOARD_COINS;

    public GroupLeaderboardTable() {
        init();
    }

    public GroupLeaderboardTable(String currentRequestTagName) {
        this.currentRequestTagName = currentRequestTagName;
        // Both callbacks start as one shared action that does nothing, so a click on the user row
        // before setOnUserRowClick has something to run.
        onTagChange = onUserRowClick = new RunnableAction(){

            @Override
            public void run() {

            }
        };

        init();
    }


    /**
     * Kept for callers; nothing in this class runs it.
     */
    public RunnableAction onTagChange;

    public void setOnTagChange(RunnableAction onTagChange) {
        this.onTagChange = onTagChange;
    }


    /**
     * Run by the click listener on the current user's row; replace it with setOnUserRowClick.
     */
    public RunnableAction onUserRowClick;
    public void setOnUserRowClick(RunnableAction onUserRowClick) {
        this.onUserRowClick = onUserRowClick;
    }




    /**
     * The current user's row is added after the table container, so it is drawn on top wherever
     * the two overlap.
     */
    public void init() {

        initImages();

        initTable();

        initCurrentUserRow();
    }


    public void initCurrentUserRow() {
        // Marking the user as current must happen before createRow, because both getImgTableRow
        // and getImgMedal branch on this flag.
        User user = LeaderboardData.dataLeaderboard.user;
        user.isCurrentUser = true;

        Group groupUserRow = createRow(user);
        // The row centre sits 105 units above the bottom of the table area, which is 45 above the
        // scroll container's bottom edge. For example, with TABLE_SIZE.y of 800 the row is at y =
        // -400 + 105 = -295 and the container bottom is at -340.
        groupUserRow.setPosition(0, -LeaderboardConfig.TABLE_SIZE.y/2 + 45 + 60, Align.center);
        addActor(groupUserRow);


        groupUserRow.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onUserRowClick.run();
            }
        });

    }


    /**
     * The current user gets the highlighted row image; every other user gets the plain row image.
     */
    public Image getImgTableRow(User user){
        if(user.isCurrentUser){
            return LeaderboardResource.getInstance().createImage(LeaderboardResourceName.tableUserRow);
        }else{
            return LeaderboardResource.getInstance().createImage(LeaderboardResourceName.tableRow);
        }
    }


    /**
     * Returns an empty Image for the coins tag and a star image for any other tag.
     */
    public Image getSymbol(){
        if(currentRequestTagName == LeaderboardConfig.GAME_LEADERBOARD_COINS){
            return new Image();
        }else{
            return LeaderboardResource.getInstance().createImage(LeaderboardResourceName.star);
        }
    }

    /**
     * Ranks 1 to 3 get medal images, and any other rank gets a yellow text label of the number.
     * For the current user the incremented rank is written back into the User object. For example,
     * a stored rank of 0 becomes 1 and shows the top-one medal.
     */
    public Actor getImgMedal(User user){

        // The current user's rank is shifted by one before display
        if(user.isCurrentUser){
            int rank = user.rank;
            user.rank = user.rank + 1;
        }

        if(user.rank == 1){
            return LeaderboardResource.getInstance().createImage(LeaderboardResourceName.top1);
        }else if(user.rank == 2){
            return LeaderboardResource.getInstance().createImage(LeaderboardResourceName.top2);
        }else if(user.rank == 3){
            return LeaderboardResource.getInstance().createImage(LeaderboardResourceName.top3);
        }else{
            return GUI.createGroupLabel(LeaderboardConfig.FONT_TEXT, String.valueOf(user.rank), Config.COLOR_YELLOW, .6f);
        }
    }
    /**
     * Lays out one row as a plain Group: the medal or rank at x 60, the name left-aligned from x
     * 230, and the score right-aligned ending 50 short of the row width, all near y 45. The Table
     * reads the size set at the end for each cell, so rows are spaced 1.2 row heights apart.
     */
    public Group createRow(User user){
        Group groupTableRow = new Group();

        Actor imgMedal = getImgMedal(user);
        imgMedal.setOrigin(Align.center);
        imgMedal.setPosition(60, 38, Align.center);
        groupTableRow.addActor(imgMedal);


        String name = user.name;
        // Names longer than 15 characters are cut to 15 plus an ellipsis before the further
        // shortening below. A null name passes this check unchanged.
        if(name != null && name.length() > 15 ){
            name = name.substring(0, 15) + "...";
        }
        // Name
        String stringLabelName = Util.getShortStringByLength(name, 10);
        Label labelName = GUI.createLabel(LeaderboardConfig.FONT_TEXT, stringLabelName, Config.COLOR_WHITE, LeaderboardConfig.FONT_SCALE);
        labelName.setOrigin(Align.center);
        labelName.setWidth(LeaderboardConfig.TABLE_ROW_SIZE.x);
        labelName.setAlignment(Align.left);
        labelName.setPosition(230, 45, Align.left);
        labelName.setWrap(true);
        groupTableRow.addActor(labelName);



        // Score
        Label labelCache = GUI.createLabel(LeaderboardConfig.FONT_TEXT, String.valueOf(Util.convertMoneyToShortString(user.score)), Config.COLOR_WHITE, LeaderboardConfig.FONT_SCALE);
        labelCache.setOrigin(Align.center);
        labelCache.setWidth(LeaderboardConfig.TABLE_ROW_SIZE.x);
        labelCache.setAlignment(Align.right);
        labelCache.setPosition(LeaderboardConfig.TABLE_ROW_SIZE.x - 50, 45, Align.right);
        labelCache.setWrap(true);
        groupTableRow.addActor(labelCache);


        groupTableRow.setPosition(0, 0, Align.center);
        groupTableRow.setSize(
                LeaderboardConfig.TABLE_ROW_SIZE.x,
                LeaderboardConfig.TABLE_ROW_SIZE.y * 1.2f
        );
        return groupTableRow;
    }

    public void initTable(){
        Table table = new Table();


        int tableRow = 1;
        // At most seven entries are shown, and an empty list gives a table with no rows. Ranks
        // come from list position starting at 1, overwriting whatever rank each User already
        // carried.
        for (int i = 0; i < Math.min(7, LeaderboardData.dataLeaderboard.leaderboard.size()); i++) {
            User user = LeaderboardData.dataLeaderboard.leaderboard.get(i).user;
            user.rank = tableRow;

            Group groupTableRow = createRow(user);
            table.add(groupTableRow);
            table.row();
            tableRow ++;
        }


        ScrollPane scrollPane = new ScrollPane(table);
        // Vertical scrolling is forced on, and overscroll is allowed only vertically.
        scrollPane.setForceScroll(false, true);
        scrollPane.setFlickScroll(true);
        scrollPane.setOverscroll(false, true);

        Table tableContainer = new Table();
        tableContainer.add(scrollPane).row();

        // The container is 10.5 row heights tall (840 with rows 80 high, for example). It is
        // anchored by its bottom edge, 60 above the table area's bottom.
        tableContainer.setSize(
                LeaderboardConfig.TABLE_SIZE.x,
                LeaderboardConfig.TABLE_ROW_SIZE.y * 10.5f
        );
        tableContainer.setPosition(0, -LeaderboardConfig.TABLE_SIZE.y/2 + 60, Align.bottom);
        addActor(tableContainer);
    }

    /**
     * Runs first in init but adds nothing.
     */
    public void initImages(){

    }
}

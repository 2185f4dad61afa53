/*
 * Builds the bottom betting bar: a badge, a spinning highlight that marks the selected chip, a
 * chip counter and one GroupMoneyItem per configured coin. initListMoney creates the chips left to
 * right, wires their touches, then applies the saved lock flags and selects the first chip. Every
 * selection goes through moneyItemSelected, which moves the highlight and reports the value to the
 * IEventsGroupMoneyToBet listener. Touching a locked chip opens an unlock dialog on the overlay
 * layer; its reward callback reloads the locks, pauses play, and runs a claim animation that ends
 * by selecting that chip and resuming.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.PlayingData;
import com.game.classes.commongroups.GroupClaimRewardWithImage;
import com.game.classes.commongroups.GroupDialogAskToUnLockCoin;
import com.game.classes.commongroups.IScreenLayerManager;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;

import java.util.ArrayList;

public class GroupMoneyToBet extends Group {
    IEventsGroupMoneyToBet events;
    IScreenLayerManager screenLayerManager;
    /**
     * Extra vertical offset shared by the chip icon and the counter label. The two-argument
     * constructor leaves it at 0.
     */
    Integer amountYToTranslateLblItemUserCanBet = 0;
    //Data
    ArrayList<GroupMoneyItem> listMoneyItem;
    Vector2 selectedPosition;
    //Elements
    Image imgMoneyBackgroundEffect;
    Label lblAmountItemUserCanBet;
    Image imgAmountItemUserCanBet;
    GroupDialogAskToUnLockCoin groupDialogAskToUnLockCoin;

    public GroupMoneyToBet(IEventsGroupMoneyToBet events, IScreenLayerManager screenLayerManager) {
        this.events = events;
        this.screenLayerManager = screenLayerManager;
        init();
    }

    public GroupMoneyToBet(IEventsGroupMoneyToBet events, IScreenLayerManager screenLayerManager, int amountYToTranslateLblItemUserCanBet) {
        this.events = events;
        this.screenLayerManager = screenLayerManager;
        this.amountYToTranslateLblItemUserCanBet = amountYToTranslateLblItemUserCanBet;
        init();
    }

    public void init() {
        initElements();
        initEvents();
    }

    public void initElements() {
        Image imgBackground = GUI.createImage(Assets.playing.findRegion("badgeBottom"));
        imgBackground.setPosition(0, -Config.CENTER.y + 10, Align.bottom);
        addActor(imgBackground);
        //MoneyBackgroundEffect
        imgMoneyBackgroundEffect = GUI.createImage(Assets.playing.findRegion("coinParticle"));
        // Turns a full 360 degrees every 3 seconds, indefinitely. It is added before the chips, so
        // it draws behind them.
        imgMoneyBackgroundEffect.addAction(Actions.forever(Actions.rotateBy(360, 3)));
        addActor(imgMoneyBackgroundEffect);
        //AmountItemUserCanBet
        imgAmountItemUserCanBet = GUI.createImage(Assets.playing.findRegion("chips"));
        imgAmountItemUserCanBet.setPosition(Config.USER_MONEY_POS.x - 180, Config.USER_MONEY_POS.y + 10 + amountYToTranslateLblItemUserCanBet, Align.center);
        imgAmountItemUserCanBet.setScale(0.6f);
        addActor(imgAmountItemUserCanBet);

        lblAmountItemUserCanBet = GUI.createLabel(Assets.font, "", Config.COLOR_YELLOW, 0.4f);
        // Placed from the icon's width before scaling, because setScale(0.6f) does not change what
        // getWidth returns.
        lblAmountItemUserCanBet.setPosition(Config.USER_MONEY_POS.x - 180, Config.USER_MONEY_POS.y + amountYToTranslateLblItemUserCanBet + imgAmountItemUserCanBet.getWidth() / 2, Align.center);
        // Reads the saved count only once, at build time. Later changes must be pushed through
        // setLblAmountItemUserCanBet.
        setLblAmountItemUserCanBet(String.valueOf(GameData.getInstance().userData.amountOfItemUserCanBet));
        addActor(lblAmountItemUserCanBet);
        //ListMoney
        initListMoney();
    }

    public void initEvents() {
    }

    public void initListMoney() {
        listMoneyItem = new ArrayList<GroupMoneyItem>();
        // The order matters: the UI step fills listMoneyItem, the events step loops over it, and
        // the data step needs both the chips and the highlight created earlier in initElements.
        initListMoneyUI();
        initListMoneyEvents();
        initListMoneyFromData();
    }

    void initListMoneyFromData() {
        // Indexed in step with listMoneyItem, so it must hold at least as many entries as there
        // are chips.
        ArrayList<Boolean> listLockCoin = GameData.getInstance().userData.listLockCoin;
        for (int i = 0; i < listMoneyItem.size(); i++) {
            GroupMoneyItem item = listMoneyItem.get(i);
            // Selects the first chip on every run, including the reload after an unlock, before
            // the claim animation selects the unlocked chip.
            if (i == 0) {
                moneyItemSelected(item.getPosition(), item.moneyValue);

            }
            item.setLockStatus(listLockCoin.get(i));
        }
    }

    void initListMoneyUI() {
        // Chips start 75 units right of the left screen edge and sit 115 apart. With three chips,
        // x is 75, 190 and 305 from that edge.
        float firstPositionX = 75 - Config.CENTER.x;
        for (int i = 0; i < PlayingData.listMoneyBackground.size(); i++) {
            String moneyBackground = PlayingData.listMoneyBackground.get(i);
            // Read with the same index as the background list, so it needs at least as many
            // entries.
            Float moneyValue = PlayingData.listMoneyToBet.get(i);
            Vector2 pos = new Vector2(firstPositionX, -Config.CENTER.y + 75);
            GroupMoneyItem item = new GroupMoneyItem(moneyBackground, moneyValue);
            item.setPosition(pos.x, pos.y, Align.bottom);
            addActor(item);
            listMoneyItem.add(item);
            firstPositionX += 115;
            // Publishes each chip's anchor in the shared PlayingData map, keyed by the index as a
            // string.
            PlayingData.mapMoneyItemToBetPos.put(String.valueOf(i), pos);
        }
    }

    void initListMoneyEvents() {
        for (int i = 0; i < listMoneyItem.size(); i++) {
            // Copied into a per-iteration variable so the handler below captures this chip's index
            // rather than the loop counter.
            Integer coinIndex = i;
            GroupMoneyItem groupMoneyItem = listMoneyItem.get(i);
            Events.touch(groupMoneyItem, new RunnableAction() {
                @Override
                public void run() {
                    // isLock is checked when the touch happens, so a chip unlocked through the
                    // dialog becomes selectable without registering its handler again.
                    if (!groupMoneyItem.isLock) {
                        moneyItemSelected(groupMoneyItem.getPosition(), groupMoneyItem.moneyValue);
                    } else {
                        groupDialogAskToUnLockCoin = new GroupDialogAskToUnLockCoin(Util.convertMoneyToShortString(groupMoneyItem.moneyValue), coinIndex);
                        groupDialogAskToUnLockCoin.onGotRewardComplete = new Runnable() {
                            @Override
                            public void run() {
                                // Reloads every lock flag from saved user data, so this chip's
                                // overlay reflects what the dialog stored. It also reselects the
                                // first chip.
                                initListMoneyFromData();
                                // Pause stays on until the claim animation's callback below clears
                                // it.
                                PlayingData.isPause = true;
                                GroupClaimRewardWithImage group = new GroupClaimRewardWithImage(GUI.createImage(Assets.playing.findRegion(groupMoneyItem.imageBackgroundName)), Util.convertMoneyToShortString(groupMoneyItem.moneyValue), groupMoneyItem.getPosition(), new RunnableAction() {
                                    @Override
                                    public void run() {
                                        moneyItemSelected(groupMoneyItem.getPosition(), groupMoneyItem.moneyValue);
                                        PlayingData.isPause = false;
                                    }
                                });
                                addActor(group);

                            }
                        };
                        groupDialogAskToUnLockCoin.show();
                        // Added to the overlay layer instead of this group, so the dialog draws
                        // above the playing scene.
                        screenLayerManager.getOverlayLayer().addActor(groupDialogAskToUnLockCoin);
                    }
                }
            });
        }
    }

    //! Event
    public void moneyItemSelected(Vector2 position, float moneyValue) {
        // The stored position is used here only to place the highlight.
        selectedPosition = position;
        imgMoneyBackgroundEffect.setPosition(selectedPosition.x, selectedPosition.y, Align.center);
        // The listener receives only the value, not which chip was picked.
        events.fireGroupMoneyToBetOnChangeSelectedMoney(moneyValue);

    }

    public void setDefaultItemSelected() {
        // Needs at least one chip; with an empty list, get(0) throws IndexOutOfBoundsException.
        moneyItemSelected(listMoneyItem.get(0).getPosition(), listMoneyItem.get(0).moneyValue);
    }

    public void setLblAmountItemUserCanBet(String str) {
        lblAmountItemUserCanBet.setText(str);
    }

}

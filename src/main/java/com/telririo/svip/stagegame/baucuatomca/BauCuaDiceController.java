/*
 * Shows a dice roll for the table using an animation actor and a result actor placed in one group,
 * with the group sized to the animation. startRollaDice shows the animation and calls xocdia.
 * After a fixed 1.55-second delay it hides the animation, shows the three results and asks the
 * table's bet-type panel to darken according to them. The delayed step reads
 * bauCuaTable.bauCuaBetType, so that field must be set before the delay runs out.
 */
package com.telririo.svip.stagegame.baucuatomca;

import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.stagegame.baucuatomca.component.BauCuaDiceAnimation;
import com.telririo.svip.stagegame.baucuatomca.component.BauCuaDiceResult;

public class BauCuaDiceController extends Group {

    private BauCuaDiceAnimation bauCuaDiceAnimation;
    private BauCuaDiceResult bauCuaDiceResult;
    private BauCuaTable bauCuaTable;

    public BauCuaDiceController(BauCuaTable bauCuaTable) {
        this.bauCuaTable = bauCuaTable;
        bauCuaDiceAnimation = new BauCuaDiceAnimation();
        bauCuaDiceResult = new BauCuaDiceResult();
        addActor(bauCuaDiceAnimation);
        addActor(bauCuaDiceResult);
        // The result sits 30 units in from the group's corner, inside the area sized by the
        // animation.
        bauCuaDiceResult.setPosition(30,30);
        setSize(bauCuaDiceAnimation.getWidth(),bauCuaDiceAnimation.getHeight());
        bauCuaDiceResult.setVisible(false);
    }

    /**
     * The result array is captured by the Runnable and read only when the delay ends. Each call
     * queues its own delayed action, so two calls within 1.55 seconds both fire in turn.
     */
    public void startRollaDice(final int[] result) {
        bauCuaDiceResult.setVisible(false);
        bauCuaDiceAnimation.setVisible(true);
        bauCuaDiceAnimation.startAnimation();
        BaseInfo.gI().xocdia();

        addAction(
                Actions.delay(1.55f,
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                bauCuaDiceAnimation.setVisible(false);

                                bauCuaDiceResult.setVisible(true);
                                bauCuaDiceResult.setResult(result);
                                bauCuaTable.bauCuaBetType.setBetTypeToDark(result);
                            }
                        })
                ));


    }


}

package app.pellaza.task;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@TaskDesc(name = "Grabbing fairy ring item [DEATH]", priority = Integer.MAX_VALUE, blocking = true)
public class FairyRingItemTask extends DeathTask {

    @Override
    public boolean execute() {
        if (isNonZero((hasFairyRingItem() ? 1 : 0))) return intConstants[0] != 0;
        if (isNull(bankLocation)) {
            bankLocation = BankLocation.getNearest();
        }

        if (isNonZero((bankLocation.getArea().contains(Players.getLocal()) ? 1 : 0))) {
            if (isNonZero((Bank.isOpen() ? 1 : 0))) {
                Bank.withdraw(intConstants[1], intConstants[2], Bank.WithdrawMode.DEFAULT);
                return intConstants[2] != 0;
            } else if (isNonZero((Bank.open() ? 1 : 0))) {
                return intConstants[2] != 0;
            }
        }

        Movement.walkTo(bankLocation.getArea());
        return intConstants[2] != 0;
    }

    private BankLocation bankLocation;
    private static int[] intConstants;

    static {
        initIntConstants();
    }


    private static boolean isNonZero(int result) {
        return result != 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static void initIntConstants() {
        intConstants = new int[3];
        intConstants[0] = (17 + 98 - 64 + 94 ^ 55 + 21 - 39 + 136)
                & (84 + 123 - 12 + 53 ^ 173 + 106 - 162 + 79 ^ -" ".length());
        intConstants[1] = -(~0x3554 & 0x7dd7) & (~0x2021 & 0x6ba7);
        intConstants[2] = " ".length();
    }
}

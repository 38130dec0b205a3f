/*
 * Holds a set of public static int values, each copied in the static initializer from one private
 * table that is built first. Three of them are final; the rest can be reassigned by any code that
 * sees the class.
 */
package fenvera.tasks;

public class NmzConstants {
    public static int valueV;
    public static final int valueL;
    public static final int shopWidgetGroup;
    public static int rewardPointsVarp;
    public static int absorptionItemIndex;
    public static int absorptionDosesVarbit;
    public static int valueX;
    public static int herbBoxWidgetIndex;
    public static int dreamStateVarbit;
    public static int overloadItemIndex;
    /**
     * Backing table of twelve entries, read only during static initialization.
     */
    private static int[] constants;
    public static final int valueM;
    public static int valueO;
    public static int shopItemsChild;
    public static int overloadDosesVarbit;
    public static int herbBoxWidgetChild;

    private static void initConstants() {
        constants = new int[12];
        constants[0] = " ".length();
        // Evaluates to 206, the value given to shopWidgetGroup.
        constants[1] = 115 + 45 - 30 + 76;
        constants[2] = 6;
        constants[3] = 4;
        constants[4] = 9;
        constants[5] = 20;
        constants[6] = 3953;
        constants[7] = 3954;
        constants[8] = 3946;
        // Evaluates to 129 (2 + 45 + 50 + 32), the value given to valueV.
        constants[9] = 2 + 45 - -50 + 32;
        constants[10] = 3948;
        constants[11] = 1060;
    }

    static {
        // Must come first: every assignment below reads the table, and each final field must be
        // assigned exactly once here.
        initConstants();
        // valueM and valueL both take entry 0, which is 1.
        valueM = NmzConstants.constants[0];
        valueL = NmzConstants.constants[0];
        shopWidgetGroup = NmzConstants.constants[1];
        // Entry 2, which is 6, is shared by shopItemsChild, overloadItemIndex and
        // herbBoxWidgetChild.
        shopItemsChild = NmzConstants.constants[2];
        valueO = NmzConstants.constants[3];
        overloadItemIndex = NmzConstants.constants[2];
        absorptionItemIndex = NmzConstants.constants[4];
        herbBoxWidgetIndex = NmzConstants.constants[5];
        overloadDosesVarbit = NmzConstants.constants[6];
        absorptionDosesVarbit = NmzConstants.constants[7];
        dreamStateVarbit = NmzConstants.constants[8];
        valueV = NmzConstants.constants[9];
        herbBoxWidgetChild = NmzConstants.constants[2];
        valueX = NmzConstants.constants[10];
        rewardPointsVarp = NmzConstants.constants[11];
    }
}

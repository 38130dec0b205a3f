package fenvera.tasks;

public class NmzConstants {
    public static int valueV;
    public static final int valueL;
    public static final int valueK;
    public static int valueY;
    public static int valueQ;
    public static int valueT;
    public static int valueX;
    public static int valueR;
    public static int valueU;
    public static int valueP;
    private static int[] constants;
    public static final int valueM;
    public static int valueO;
    public static int valueN;
    public static int valueS;
    public static int valueW;

    private static void initConstants() {
        constants = new int[12];
        constants[0] = " ".length();
        constants[1] = 115 + 45 - 30 + 76;
        constants[2] = 6;
        constants[3] = 4;
        constants[4] = 9;
        constants[5] = 20;
        constants[6] = 3953;
        constants[7] = 3954;
        constants[8] = 3946;
        constants[9] = 2 + 45 - -50 + 32;
        constants[10] = 3948;
        constants[11] = 1060;
    }

    static {
        initConstants();
        valueM = NmzConstants.constants[0];
        valueL = NmzConstants.constants[0];
        valueK = NmzConstants.constants[1];
        valueN = NmzConstants.constants[2];
        valueO = NmzConstants.constants[3];
        valueP = NmzConstants.constants[2];
        valueQ = NmzConstants.constants[4];
        valueR = NmzConstants.constants[5];
        valueS = NmzConstants.constants[6];
        valueT = NmzConstants.constants[7];
        valueU = NmzConstants.constants[8];
        valueV = NmzConstants.constants[9];
        valueW = NmzConstants.constants[2];
        valueX = NmzConstants.constants[10];
        valueY = NmzConstants.constants[11];
    }

    public static final int rewardPointsVarp = valueY;
    public static final int overloadDosesVarbit = valueS;
    public static final int absorptionDosesVarbit = valueT;
    public static final int dreamStateVarbit = valueU;
    public static final int shopItemsChild = valueN;
    public static final int overloadItemIndex = valueP;
    public static final int absorptionItemIndex = valueQ;
    public static final int herbBoxWidgetChild = valueW;
    public static final int herbBoxWidgetIndex = valueR;
}
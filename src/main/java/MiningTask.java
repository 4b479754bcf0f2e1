/**
 * What the woodcutting task reads of the mining task, which this build does not have: the ore table, whose name is
 * the mining task's own hidden string and so reads as "".
 */
public class MiningTask {

    public static EquipmentSet oreTable = new EquipmentSet("");
}

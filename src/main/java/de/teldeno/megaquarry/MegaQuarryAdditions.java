/*
 * Holds one static Quarry reference, shared by anything reading MegaQuarryAdditions.quarry.
 */
package de.teldeno.megaquarry;

import de.teldeno.megaquarry.blocks.Quarry;

public class MegaQuarryAdditions {
    public static Quarry quarry;
}

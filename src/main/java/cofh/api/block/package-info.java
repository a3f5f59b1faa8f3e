/**
 * Declares this package as the FML API "CoFHAPI|block", owned by CoFHAPI.
 */
@API(apiVersion = "1.7.10R1.0.0", owner = "CoFHAPI", provides = "CoFHAPI|block")
package cofh.api.block;

import cpw.mods.fml.common.API;

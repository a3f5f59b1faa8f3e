/**
 * Declares this package as the FML API "CoFHAPI|item", owned by CoFHAPI.
 */
@API(apiVersion = "1.7.10R1.0.0", owner = "CoFHAPI", provides = "CoFHAPI|item")
package cofh.api.item;

import cpw.mods.fml.common.API;

/*
 * Declares an empty class; Main does not create it.
 */
package eu.norrobex.sec.main;

public class PluginV13 {
}

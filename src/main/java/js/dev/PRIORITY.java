/*
 * Two levels a command's Params can carry: LOW by default, HIGH for cancel requests.
 */
package js.dev;

public enum PRIORITY { LOW, HIGH }

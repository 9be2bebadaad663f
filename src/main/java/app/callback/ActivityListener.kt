/*
 * Marker listener extending BaseListener that declares no methods of its own.
 */
package app.callback

interface ActivityListener:BaseListener{
}

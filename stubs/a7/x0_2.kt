// Renamed kotlinx.coroutines.Job.
package a7

typealias x0_2 = kotlinx.coroutines.Job

// Stand-in for the ad SDK's flow type (flow.AdFlow): how a set of ad-unit ids is tried.
package flow

enum class AdFlow { WATERFALL_ECPM, MEDIATION_DROP }

package model

/**
 * The service lists SERVICES_CONFIG gives (RemoteConfigRepository.getServices()): every available
 * key in config order, the home grid's tools, the all-services sheet's tools, and the tools the
 * save and share dialogs offer next.
 */
data class ServiceLists(
    @JvmField val services: List<String>,
    @JvmField val homeTools: List<ToolItemInfo>,
    @JvmField val moreTools: List<ToolItemInfo>,
    @JvmField val items: List<ToolItemInfo>
)

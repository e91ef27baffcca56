package events

/** Posted on RxBus once the country of the user's IP is known; LoginActivity may then show the consent (CMP) dialog. */
class IpCountryInitEvent

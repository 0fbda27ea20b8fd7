// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Set;
import java.util.UUID;

public record Player(String getName, UUID getUniqueId, Set<String> permissions) {

	public String getDisplayName() {
		return getName;
	}

	/**
	 * Only the given set counts; Bukkit also applies defaults and operator status.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

}

// Stand-in for the game's entities: a projectile, a primed TNT or a dropped item, each behind the Bukkit
// interface it was spawned as, keeping its location, its fuse (80 ticks unless set) and its item.
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

class StandinEntity implements InvocationHandler {
	private final Class<?> type;
	private final ItemStack itemStack;
	private Location location;
	private int fuseTicks = 80;

	private StandinEntity(Class<?> type, Location location, ItemStack itemStack) {
		this.type = type;
		this.location = location.clone();
		this.itemStack = itemStack;
	}

	static <T extends Entity> T create(Class<T> type, Location location, ItemStack itemStack) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new StandinEntity(type, location, itemStack)));
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
		case "getLocation":
			return location.clone();
		case "getWorld":
			return location.getWorld();
		case "teleport":
			location = ((Location) args[0]).clone();
			return true;
		case "getFuseTicks":
			return fuseTicks;
		case "setFuseTicks":
			fuseTicks = (Integer) args[0];
			return null;
		case "getItemStack":
			return itemStack;
		case "equals":
			return proxy == args[0];
		case "hashCode":
			return System.identityHashCode(proxy);
		case "toString":
			return type.getSimpleName() + " at " + location;
		default:
			throw new UnsupportedOperationException(method.getName());
		}
	}
}

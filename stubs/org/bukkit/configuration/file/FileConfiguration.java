/* Stand-in for the Bukkit API. */
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration{
	File file;
	Map<Object, Object> values, defaults;
	String header;
	boolean copyDefaults;
	public FileConfiguration(File file, InputStream defaults) throws IOException{
		this.file = file;
		values = file.exists() ? read(new FileInputStream(file)) : new LinkedHashMap<>();
		this.defaults = read(defaults);
	}
	static Map<Object, Object> read(InputStream in) throws IOException{
		try (in){
			Map<Object, Object> map = new Yaml().load(in);
			return map == null ? new LinkedHashMap<>() : map;
		}
	}
	public FileConfiguration options(){return this;}
	public void header(String header){this.header = header;}
	public void copyDefaults(boolean copyDefaults){this.copyDefaults = copyDefaults;}
	public boolean getBoolean(String path, boolean def){
		Object value = values;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value instanceof Boolean ? (Boolean) value : def;
	}
	static void fill(Map<Object, Object> to, Map<?, ?> from){
		from.forEach((key, value) -> {
			if (to.get(key) instanceof Map && value instanceof Map) fill((Map<Object, Object>) to.get(key), (Map<?, ?>) value);
			else to.putIfAbsent(key, value);
		});
	}
	public void save() throws IOException{
		if (copyDefaults) fill(values, defaults);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		// Only the header's first line gets "# ", whereas Bukkit comments every header line.
		Files.writeString(file.toPath(), (header == null ? "" : "# " + header + "\n") + new Yaml(options).dump(values));
	}
}

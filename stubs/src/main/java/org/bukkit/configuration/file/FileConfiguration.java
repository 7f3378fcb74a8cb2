// Stand-in for the Bukkit server: only what the CJLM plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * The keys and values of a YAML file, read and written as UTF-8 through SnakeYAML.
 */
public class FileConfiguration
{
	/**
	 * Keys are flat here, so a dot in a path names one key, unlike Bukkit, where dots lead into
	 * nested sections.
	 */
	private final Map<String, Object> values = new LinkedHashMap<>();
	public boolean contains(String path)
	{
		return values.containsKey(path);
	}
	public boolean isSet(String path)
	{
		return values.containsKey(path);
	}
	public String getString(String path)
	{
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
	public void set(String path, Object value)
	{
		values.put(path, value);
	}
	public void load(File file) throws IOException
	{
		try(Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8))
		{
			Map<String, Object> loaded = new Yaml().load(reader);
			if(loaded != null)
			{
				values.putAll(loaded);
			}
		}
	}
	public void save(File file) throws IOException
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try(Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8))
		{
			new Yaml(options).dump(values, writer);
		}
	}
}

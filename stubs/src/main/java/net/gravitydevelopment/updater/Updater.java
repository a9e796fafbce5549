// Stand-in for the Updater client.
package net.gravitydevelopment.updater;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Updater {

	public enum UpdateType {
		NO_DOWNLOAD, NO_VERSION_CHECK
	}

	public enum UpdateResult {
		SUCCESS, NO_UPDATE, DISABLED, FAIL_DOWNLOAD, FAIL_DBO, FAIL_APIKEY, UPDATE_AVAILABLE
	}

	public enum ReleaseType {
		ALPHA, BETA, RELEASE
	}

	private UpdateResult result = UpdateResult.FAIL_DBO;
	private Map<String, String> latest = new HashMap<>();

	/**
	 * Runs synchronously and ignores announce; Gravity's Updater does its check in a separate
	 * thread, which getResult waits for.
	 */
	public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce) {
		File plugins = plugin.getDataFolder().getParentFile();
		try (InputStream in = new FileInputStream(new File(plugins, "Updater/config.yml"))) {
			Map<?, ?> config = new Yaml().load(in);
			if (Boolean.TRUE.equals(config.get("disable"))) {
				result = UpdateResult.DISABLED;
				return;
			}
			// The host comes from the config here; the real Updater always queries the fixed
			// servermods API address.
			URLConnection connection = new URL(config.get("host") + "/servermods/files?projectIds=" + id).openConnection();
			if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() == 403) {
				result = UpdateResult.FAIL_APIKEY;
				return;
			}
			try (InputStream list = connection.getInputStream()) {
				List<Map<String, String>> files = new Yaml().load(list);
				if (files.isEmpty()) {
					result = UpdateResult.NO_UPDATE;
					return;
				}
				latest = files.get(files.size() - 1);
			}
		} catch (IOException e) {
			return;
		}
		if (type == UpdateType.NO_DOWNLOAD) {
			result = latest.get("name").endsWith(plugin.getVersion()) ? UpdateResult.NO_UPDATE : UpdateResult.UPDATE_AVAILABLE;
			return;
		}
		File update = new File(plugins, "update/" + file.getName());
		update.getParentFile().mkdirs();
		try (InputStream in = new URL(getLatestFileLink()).openStream()) {
			Files.copy(in, update.toPath(), StandardCopyOption.REPLACE_EXISTING);
			result = UpdateResult.SUCCESS;
		} catch (IOException e) {
			result = UpdateResult.FAIL_DOWNLOAD;
		}
	}

	public UpdateResult getResult() {
		return result;
	}

	public String getLatestName() {
		return latest.get("name");
	}

	public String getLatestGameVersion() {
		return latest.get("gameVersion");
	}

	public ReleaseType getLatestType() {
		return latest.isEmpty() ? null : ReleaseType.valueOf(latest.get("releaseType").toUpperCase());
	}

	public String getLatestFileLink() {
		return latest.get("downloadUrl");
	}

}

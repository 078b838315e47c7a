package unnamed;

import android.os.SystemClock;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 数据采集器 - 负责消息编码和接口调用
 */
public final class DataCollector {

	/**
	 * 初始化数据采集器
	 *
	 * @param secret        密钥
	 * @param userId        用户ID
	 * @param networkClient 网络客户端
	 */
	public DataCollector(String secret, final String userId, RequestFactory networkClient) {
		// Writes process-wide static state in CryptoUtils and AlbumResult, so every instance
		// shares it. A null userId, secret or client keeps the earlier value.
		CryptoUtils.status = 4;
		if (userId != null) {
			CryptoUtils.userId = userId;
		}
		CryptoUtils.token = "6.4.3";
		if (secret != null) {
			CryptoUtils.secret = (secret);
		}
		CryptoUtils.appKey = ("YOUR_APP_KEY");

		if (networkClient != null) {
			AlbumResult.requestFactory = networkClient;
		}
	}

	/**
	 * 构建数据记录
	 *
	 * @param options 构建选项
	 * @return 结果
	 */
	public static EncodedResult buildRecord(DataCenter.Options options) {
		// Double-checked lazy creation of the shared DataCenter under DataCenter.lock.
		if (DataCenter.instance == null) {
			synchronized (DataCenter.lock) {
				if (DataCenter.instance == null) {
					DataCenter.instance = new DataCenter();
				}
			}
		}
		DataCenter dataCenter = DataCenter.instance;
		long currTime = System.currentTimeMillis();
		SystemClock.elapsedRealtime();
		TimedFlag lastPoint = dataCenter.session;
		EncodedResult result;
		// 与上次位置相距不足 10 米时不生成记录
		if (lastPoint != null && !(options.user.distanceTo(lastPoint) >= 10.0)) {
			result = null;
		} else {
			CacheStore cacheStore = dataCenter.cacheStore;
			TimedFlag currentPoint = options.user;
			CacheStore.BatchHeader newTask;
			// With hasMore set, the batch is cleared and no cell batch is sent this time.
			if (options.hasMore) {
				cacheStore.batch.clear();
				newTask = null;
			} else {
				CacheStore.BatchHeader batch = cacheStore.batch;
				batch.clear();
				batch.kind = options.kind;
				batch.title = options.title;
				List<CellRecord> items = options.items;
				if (items != null) {
					ArrayList cells = batch.items;
					cells.addAll(items);
					// The last valid non-secondary cell becomes primary and the last valid
					// secondary one becomes secondary. Invalid cells stay in items but are never
					// picked.
					for (CellRecord cell : (ArrayList<CellRecord>) cells) {
						boolean secondary = cell.secondary;
						if (!secondary && cell.valid) {
							batch.primaryCell = cell;
							continue;
						}
						if (secondary && cell.valid) {
							batch.secondaryCell = cell;
						}
					}
				}
				CellRecord primary = batch.primaryCell;
				// Falls back to the secondary cell. With neither cell, no batch is built.
				batch.mainCell = primary == null ? batch.secondaryCell : primary;
				if (cacheStore.batch.mainCell != null) {
					TimedFlag lastCellPoint = cacheStore.lastPoint;
					boolean changed;
					if (lastCellPoint != null) {
						// 精度越差，允许的移动距离越大
						float accuracy = currentPoint.accuracy;
						// Example: accuracy 1 gives 100 m, accuracy 5 gives 500 m, accuracy 12
						// gives 2000 m.
						float limit = accuracy > 10.0F ? 2000.0F : accuracy > 2.0F ? 500.0F : 100.0F;
						// A batch is sent when the point moved past the limit or either chosen
						// cell differs from the last sent pair.
						changed = currentPoint.distanceTo(lastCellPoint) > limit
								|| !CacheStore.BatchHeader.sameCell(cacheStore.batch.primaryCell, cacheStore.lastPrimaryCell)
								|| !CacheStore.BatchHeader.sameCell(cacheStore.batch.secondaryCell, cacheStore.lastSecondaryCell);
					} else {
						changed = true;
					}
					if (changed) {
						CacheStore.BatchHeader current = cacheStore.batch;
						cacheStore.lastPrimaryCell = current.primaryCell;
						cacheStore.lastSecondaryCell = current.secondaryCell;
						cacheStore.lastPoint = currentPoint;
						ProfileBuffer.saveAll(current.items);
						CacheStore.BatchHeader snapshot = cacheStore.batch;
						// Valid cells are copied, stamped with elapsed realtime and added to
						// history. The batch then carries the whole history.
						synchronized (cacheStore.history) {
							for (CellRecord cell : snapshot.items) {
								if (cell != null && cell.valid) {
									CellRecord copy = cell.copy();
									copy.updateTime = SystemClock.elapsedRealtime();
									cacheStore.addHistory(copy);
								}
							}
							cacheStore.batch.historyCells.clear();
							cacheStore.batch.historyCells.addAll(cacheStore.history);
						}
						newTask = cacheStore.batch;
					} else {
						newTask = null;
					}
				} else {
					newTask = null;
				}
			}

			ItemListHolder itemListHolder = dataCenter.queue;
			TimedFlag listPoint = options.user;
			List records = options.records;
			boolean enabled = options.enabled;
			long start = options.start;
			ArrayList previous = itemListHolder.items;
			boolean listChanged;
			if (enabled) {
				// Records count only when start is positive and they are under 2 s old (accuracy
				// 10 or worse) or 3.5 s old otherwise.
				int maxAge = listPoint.accuracy >= 10.0F ? 2000 : 3500;
				if (start > 0L && currTime - start < maxAge && records != null && records.size() > 0) {
					TimedFlag lastListPoint = itemListHolder.header;
					if (lastListPoint != null) {
						float accuracy = listPoint.accuracy;
						// Movement radius is 10 m, 50 m above accuracy 2, and 200 m above accuracy
						// 10.
						float radius = 10.0F;
						if (accuracy > 10.0F) {
							radius = 200.0F;
						} else if (accuracy > 2.0F) {
							radius = 50.0F;
						}
						if (listPoint.distanceTo(lastListPoint) > radius) {
							listChanged = true;
						} else {
							// 与上次列表重合度足够高时视为未变化
							boolean similar;
							if (previous != null) {
								int size = records.size();
								int previousSize = previous.size();
								int total = size + previousSize;
								List probed;
								List indexed;
								// The larger list is indexed by id and the smaller one is probed
								// against it.
								if (size > previousSize) {
									probed = previous;
									indexed = records;
								} else {
									indexed = previous;
									probed = records;
								}
								HashMap map = new HashMap<>(indexed.size());
								for (ListEntry entry : (List<ListEntry>) indexed) {
									map.put(entry.id, 1);
								}
								int matched = 0;
								for (ListEntry entry : (List<ListEntry>) probed) {
									if (map.get(entry.id) != null) {
										matched++;
									}
								}
								// Similar when matches reach a quarter of both sizes combined.
								// Example: 10 and 10 entries need 5 matches.
								similar = matched * 2.0 >= total * 0.5;
							} else {
								similar = false;
							}
							listChanged = !similar;
						}
					} else {
						listChanged = true;
					}
				} else {
					// Stale, empty or start-less records never mark a change.
					listChanged = false;
				}
			} else {
				listChanged = false;
			}

			ArrayList<ListEntry> rawList;
			if (listChanged) {
				rawList = itemListHolder.entries;
				rawList.clear();
				if (records != null) {
					ArrayList sorted = new ArrayList<>();
					// Deduplicated by key, with later entries winning, then sorted and capped at
					// 40.
					HashMap unique = new HashMap<>();
					for (int i = 0; i < records.size(); i++) {
						ListEntry entry = (ListEntry) records.get(i);
						unique.put(entry.key, entry);
					}
					sorted.addAll(unique.values());
					Collections.sort(sorted, new EntryComparator());
					int size = sorted.size();
					if (size > 40) {
						size = 40;
					}
					for (int i = 0; i < size; i++) {
						rawList.add((ListEntry) sorted.get(i));
					}
				}
				// previous keeps the full raw records, not the deduplicated list.
				previous.clear();
				previous.addAll(records);
				itemListHolder.header = listPoint;
			} else {
				rawList = null;
			}

			// Nothing is encoded when neither cells nor list changed.
			if (newTask == null && rawList == null) {
				result = null;
			} else {
				// 构造状态
				TimedFlag status = dataCenter.store;
				TimedFlag point = options.user;
				// The shared store object is overwritten on every encoded record.
				status.updatedAt = options.updatedAt;
				status.time = currTime;
				status.latitude = point.latitude;
				status.longitude = point.longitude;
				status.altitude = point.altitude;
				status.bearing = point.bearing;
				status.accuracy = point.accuracy;
				status.speed = point.speed;

				RequestEncoder indexer = dataCenter.index;
				long requestTime = options.end;
				BinaryWriter writer = indexer.writer;
				// The writer is reset onto the indexer's shared buffer on each call.
				writer.reset(indexer.buffer);
				byte[] data = null;
				try {
					int pointOffset = indexer.encodePoint(status);
					ArrayList cells;
					int batchOffset;
					if (newTask != null && (cells = newTask.items) != null && cells.size() > 0) {
						batchOffset = indexer.encodeBatch(newTask);
					} else {
						batchOffset = -1;
					}
					int listOffset = rawList != null && rawList.size() > 0
							? indexer.encodeEntries(requestTime, rawList) : -1;
					int id = MessageEncoder.DEFAULT_FLAGS;
					writer.startTable(3);
					writer.addInt(0, pointOffset);
					// An offset of -1 means that part is absent and its field stays unset. Field
					// 0, the point, is always written.
					if (batchOffset > 0) {
						writer.addInt(2, batchOffset);
					}
					if (listOffset > 0) {
						writer.addInt(1, listOffset);
					}
					writer.finish(writer.endTable());
					data = writer.toByteArray();
				} catch (Throwable e) {
					// ignore
				}
				// An encoding failure is swallowed and gives a result with null data, not a null
				// result.
				result = new EncodedResult(0, data);
			}
			// Set whenever the 10 m check passes, even if nothing was encoded, so later calls
			// measure from this point.
			dataCenter.session = options.user;
		}
		return result;
	}

	/**
	 * 数据上传
	 *
	 * @param payload 上传数据
	 * @return 是否成功
	 */
	public static boolean upload(byte[] payload) {
		// True only for status 200 with a body of exactly "true". A null payload or any exception
		// gives false.
		if (payload != null) {
			try {
				RawPayload rawRequest = new RawPayload();

				rawRequest.headers.put("Content-Type", "application/octet-stream");

				// aps_c_src = lc_@status
				String source = "lc_" + ((int) CryptoUtils.status);
				rawRequest.headers.put("aps_c_src", Base64.encodeToString(source.getBytes(), Base64.NO_WRAP));

				// aps_c_key = token + *userId
				String header= CryptoUtils.token + "*" +  CryptoUtils.userId;
				rawRequest.headers.put("aps_c_key", Base64.encodeToString(header.getBytes(), Base64.NO_WRAP));

				rawRequest.data = payload;
				rawRequest.name = "https://".concat("cgicol.amap.com/collection/collectData?src=baseCol&ver=v74&");
				ByteBlock responsePackage = AlbumResult.requestFactory.createProcessor(rawRequest);
				byte[] raw = null;
				if (responsePackage != null && responsePackage.size == 200) {
					raw = responsePackage.data;
				}
				if (raw != null) {
					String response = new String(raw, StandardCharsets.UTF_8);
					return "true".equals(response);
				}
			} catch (Exception ex) {
				// ignore
			}
		}
		return false;
	}

	/**
	 * 配置数据编码
	 *
	 * @return 编码结果
	 */
	public static byte[] encodeConfig() {
		// Shares the single LargeBuffer writer with encodePackage, so the two must not run
		// concurrently.
		LittleEndianBuffer buffer = LargeBuffer.INSTANCE;
		BinaryWriter builder = buffer.writer;
		builder.reset(buffer.buffer);
		try {
			int userIdOffset = builder.addString(CryptoUtils.userId);
			int tokenOffset = builder.addString(CryptoUtils.token);
			int regionOffset = builder.addString(CryptoUtils.region);
			int channelOffset = builder.addString(CryptoUtils.channel);
			int sessionIdOffset = builder.addString(CryptoUtils.sessionId);
			int versionOffset = builder.addString(CryptoUtils.version);
			// The language is added as a hash, not as a string.
			long languageHash = ListEntry.hashOf(CryptoUtils.language);
			int nonceOffset = builder.addString(CryptoUtils.nonce);
			int deviceIdOffset = builder.addString(CryptoUtils.deviceId);
			int appKeyOffset = builder.addString(CryptoUtils.appKey);
			int secretOffset = builder.addString(CryptoUtils.secret);

			int packConfig = MessageEncoder.encode(builder, CryptoUtils.status, userIdOffset, tokenOffset,
					(byte) CryptoUtils.retryCount, regionOffset, channelOffset, sessionIdOffset,
					versionOffset, languageHash, nonceOffset, deviceIdOffset, appKeyOffset, secretOffset
			);
			builder.finish(packConfig);
			return builder.toByteArray();
		} catch (Exception e) {
			// ignore
		}
		// Any encoding error gives null.
		return null;
	}

	/**
	 * 打包数据编码
	 *
	 * @param requestList 请求列表
	 * @param configBytes 配置字节
	 * @param reserve     保留参数
	 * @return 编码后的数据
	 */
	public static byte[] encodePackage(List requestList, byte[] configBytes, byte[] reserve) {
		LittleEndianBuffer buffer = LargeBuffer.INSTANCE;
		BinaryWriter builder = buffer.writer;
		try {
			int requestCount = requestList.size();
			// An empty list or null config gives null. A null list or a record with null data
			// throws, which is caught and also gives null.
			if (requestCount > 0 && configBytes != null) {
				buffer.writer.reset(buffer.buffer);
				int defaultValue = Constants2.DEFAULT_VALUE;
				// 字节向量按逆序写入
				builder.startVector(1, configBytes.length, 1);
				for (int i = configBytes.length - 1; i >= 0; i--) {
					builder.addByte(configBytes[i]);
				}
				int configDataOffset = builder.endVector();
				int[] requestOffsets = new int[requestCount];
				for (int idx = 0; idx < requestCount; idx++) {
					EncodedResult requestObj = (EncodedResult) requestList.get(idx);
					byte[] data = requestObj.data;
					int id = MessageEncoder.DEFAULT_FLAGS;
					builder.startVector(1, data.length, 1);
					for (int i = data.length - 1; i >= 0; i--) {
						builder.addByte(data[i]);
					}
					int dataOffset = builder.endVector();
					byte type = (byte) requestObj.type;
					builder.startTable(2);
					builder.addInt(1, dataOffset);
					builder.addByte(0, type);
					requestOffsets[idx] = builder.endTable();
				}
				// Offsets are added from last to first, so the vector keeps list order.
				builder.startVector(4, requestCount, 4);
				while (--requestCount >= 0) {
					builder.addOffset(requestOffsets[requestCount]);
				}
				int requests = builder.endVector();
				int reserveDataOffset;
				if (reserve != null) {
					builder.startVector(1, reserve.length, 1);
					for (int i = reserve.length - 1; i >= 0; i--) {
						builder.addByte(reserve[i]);
					}
					reserveDataOffset = builder.endVector();
				} else {
					// 0 marks a missing reserve vector.
					reserveDataOffset = 0;
				}
				builder.startTable(3);
				builder.addInt(2, requests);
				builder.addInt(1, reserveDataOffset);
				builder.addInt(0, configDataOffset);
				builder.finish(builder.endTable());
				return builder.toByteArray();
			}
		} catch (Throwable e) {
			// ignore
		}
		return null;
	}

	public static void cacheRecords(ArrayList list) {
		// Runs under the ProfileBuffer class lock. A null or empty list is ignored, and each entry
		// becomes an (id, key) pair for the tracker.
		synchronized (ProfileBuffer.class) {
			if (list != null && !list.isEmpty()) {
				ArrayList<ProfileBuffer.TimedValue> transformed = new ArrayList<>(list.size());
				for (ListEntry record : (ArrayList<ListEntry>) list) {
					transformed.add(new ProfileBuffer.TimedValue(record.id, record.key));
				}
				ElapsedTimeTracker.getInstance().updateSecondary(transformed);
			}
		}
	}
}

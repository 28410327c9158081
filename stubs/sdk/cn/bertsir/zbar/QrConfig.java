/*
 * Stand-in for the bertsir zbar QR scanner library: the scanner's settings, made by
 * MyApplication.getQrConfig and handed to QrManager.init. The stand-in scanner has none to use.
 */
package cn.bertsir.zbar;

public class QrConfig {
}

package com.soltefen.mobile.config.report;

import com.soltefen.mobile.config.ServerConnection;

/**
 * The server settings reports and configuration fetches are sent with.
 */
public interface ReportConfig extends ServerConnection.Config {
}

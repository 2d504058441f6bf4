/*
 * Envelope whose payload is an untyped Object, used when only the status matters.
 */
package com.garvovex.treats.network.model;

public class StatusOnlyApiResponse extends ApiResponse<Object> {}

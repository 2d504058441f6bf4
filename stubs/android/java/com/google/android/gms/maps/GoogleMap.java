/*
 * Stand-in for Google Play services' maps API (com.google.android.gms:play-services-maps), because
 * the served maps versions need AndroidX fragments and the Robolectric host has no Play services.
 * GoogleMap: draws no tiles; it keeps its camera, markers and listeners, shows each marker's image
 * on the map's plain view where the camera puts it (Web Mercator, as the real map), calls the
 * marker, info window and camera listeners back, and snapshots the plain view as a bitmap.
 */
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    /** Size of the world in dp at zoom 0, as on the real map. */
    private static final int WORLD_SIZE_DP = 256;

    private final FrameLayout view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Marker, ImageView> markers = new LinkedHashMap<>();
    private final Marker.Delegate markerDelegate = new Marker.Delegate() {
        @Override
        public void showInfoWindow(Marker marker) {
            GoogleMap.this.showInfoWindow(marker);
        }
    };
    private CameraPosition camera;
    private int nextMarkerId;
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private Marker infoWindowMarker;
    private ImageView infoWindow;

    GoogleMap(FrameLayout view, CameraPosition camera) {
        this.view = view;
        this.camera = camera != null ? camera : CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0);
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                placeViews();
                // A new size shows another part of the world, which the real map reports as a
                // camera change.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    notifyCameraChange();
                }
            }
        });
    }

    public final Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker("m" + nextMarkerId++, options.getPosition(), markerDelegate);
        ImageView image = new ImageView(view.getContext());
        // Without an icon the image stays empty, where the real map draws its default pin.
        if (options.getIcon() != null) {
            image.setImageResource(options.getIcon().getResourceId());
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMarkerClicked(marker);
            }
        });
        markers.put(marker, image);
        view.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        placeViews();
        notifyCameraChange();
    }

    /** The plain view has nothing to animate: the camera arrives at once. */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final void setMyLocationEnabled(boolean enabled) {
        // Only stores the flag. The real map shows the location dot and throws SecurityException
        // without location permission.
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /** Calls back on the main thread with what the map's view shows now. */
    public final void snapshot(final SnapshotReadyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSnapshotReady(draw(view));
            }
        });
    }

    /**
     * As on the real map: unless the listener takes the click, the camera centres on the marker
     * and its info window opens.
     */
    void onMarkerClicked(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        showInfoWindow(marker);
    }

    /**
     * The info window is a picture of the adapter's view, as on the real map, above the marker; the
     * adapter's contents get a plain white frame. Without an adapter view there is nothing to show.
     */
    void showInfoWindow(final Marker marker) {
        if (infoWindow != null) {
            view.removeView(infoWindow);
            infoWindow = null;
            infoWindowMarker = null;
        }
        // The real map then draws its default window with the marker's title and snippet; this
        // stub shows none.
        if (infoWindowAdapter == null) {
            return;
        }
        View window = infoWindowAdapter.getInfoWindow(marker);
        boolean framed = window == null;
        if (framed) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        // Likewise when both adapter methods return null.
        if (window == null) {
            return;
        }
        window.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        infoWindow = new ImageView(view.getContext());
        infoWindow.setImageBitmap(draw(window));
        if (framed) {
            infoWindow.setBackgroundColor(Color.WHITE);
        }
        infoWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        infoWindowMarker = marker;
        view.addView(infoWindow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void notifyCameraChange() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    /** Puts each marker's image with its bottom centre on its position, the info window above it. */
    private void placeViews() {
        for (Map.Entry<Marker, ImageView> entry : markers.entrySet()) {
            place(entry.getValue(), entry.getKey().getPosition(), 0);
        }
        if (infoWindow != null) {
            place(infoWindow, infoWindowMarker.getPosition(), markers.get(infoWindowMarker).getHeight());
        }
    }

    private void place(View child, LatLng position, int above) {
        // At zoom 1 on a density-2 screen the world spans 256 * 2 * 2 = 1024 px, so a 0.1
        // world-unit offset is about 102 px from the view centre.
        double scale = WORLD_SIZE_DP * Math.pow(2, camera.zoom) * view.getResources().getDisplayMetrics().density;
        double x = (worldX(position) - worldX(camera.target)) * scale + view.getWidth() / 2.0;
        double y = (worldY(position) - worldY(camera.target)) * scale + view.getHeight() / 2.0;
        child.setTranslationX((float) (x - child.getWidth() / 2.0));
        child.setTranslationY((float) (y - child.getHeight() - above));
    }

    private static double worldX(LatLng position) {
        return (position.longitude + 180) / 360;
    }

    private static double worldY(LatLng position) {
        double sin = Math.sin(Math.toRadians(position.latitude));
        // Mercator y: 0 at the north edge, 0.5 at the equator, 1 at the south. It grows without
        // bound near the poles, where sin reaches ±1.
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static Bitmap draw(View source) {
        // A view not yet laid out has zero size, and createBitmap rejects a zero width or height,
        // hence at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, source.getWidth()), Math.max(1, source.getHeight()),
                Bitmap.Config.ARGB_8888);
        source.draw(new Canvas(bitmap));
        return bitmap;
    }
}

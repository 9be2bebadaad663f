package app.picker.date;

public interface WheelAdapter {
}
